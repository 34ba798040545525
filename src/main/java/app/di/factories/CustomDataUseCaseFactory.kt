/*
 * Creates GetVideoFavoritesUseCase, with its single constructor argument resolved by Koin from the
 * parameter type.
 */
package app.di.factories

import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetVideoFavoritesUseCase
import org.koin.core.definition.Definition

val customDataUseCaseFactory: Definition<GetVideoFavoritesUseCase> = { GetVideoFavoritesUseCase(get()) }
