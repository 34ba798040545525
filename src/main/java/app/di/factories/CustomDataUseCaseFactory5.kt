/*
 * Creates GetCustomDataUseCase with a single dependency looked up in Koin.
 */
package app.di.factories

import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetCustomDataUseCase
import org.koin.core.definition.Definition

val customDataUseCaseFactory5: Definition<GetCustomDataUseCase> = { GetCustomDataUseCase(get()) }
