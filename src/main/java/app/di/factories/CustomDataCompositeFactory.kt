/*
 * Creates AddPodcastFavoriteUseCase from two Koin lookups: the second names ShowIdUseCase
 * explicitly, while the first is inferred from the constructor.
 */
package app.di.factories

import com.bravolor.sensical.domain.alsazo.usecases.customdata.AddPodcastFavoriteUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ShowIdUseCase
import org.koin.core.definition.Definition

val customDataCompositeFactory: Definition<AddPodcastFavoriteUseCase> = { AddPodcastFavoriteUseCase(get(), get<ShowIdUseCase>()) }
