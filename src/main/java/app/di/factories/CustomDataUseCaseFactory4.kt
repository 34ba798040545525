/*
 * Creates GetRecentlyWatchedUseCase2, resolving its one constructor argument through Koin by type.
 */
package app.di.factories

import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetRecentlyWatchedUseCase2
import org.koin.core.definition.Definition

val customDataUseCaseFactory4: Definition<GetRecentlyWatchedUseCase2> = { GetRecentlyWatchedUseCase2(get()) }
