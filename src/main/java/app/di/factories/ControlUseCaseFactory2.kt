/*
 * Creates GetPodcastMetadataUseCase, taking its single dependency from the Koin scope.
 */
package app.di.factories

import com.bravolor.sensical.domain.control.usecases.GetPodcastMetadataUseCase
import org.koin.core.definition.Definition

val controlUseCaseFactory2: Definition<GetPodcastMetadataUseCase> = { GetPodcastMetadataUseCase(get()) }
