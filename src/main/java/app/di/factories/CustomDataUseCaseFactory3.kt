/*
 * Creates RemovePodcastFavoriteUseCase, taking its single constructor argument from the Koin
 * scope.
 */
package app.di.factories

import com.bravolor.sensical.domain.alsazo.usecases.customdata.RemovePodcastFavoriteUseCase
import org.koin.core.definition.Definition

val customDataUseCaseFactory3: Definition<RemovePodcastFavoriteUseCase> = { RemovePodcastFavoriteUseCase(get()) }
