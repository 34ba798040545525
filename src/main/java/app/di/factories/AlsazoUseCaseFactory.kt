/*
 * Builds UpdatePinUseCase, imported here under the alias PlayerViewModel, from an
 * UpdateUserAttributesUseCase resolved out of the Koin scope.
 */
package app.di.factories

import com.bravolor.sensical.domain.alsazo.usecases.UpdatePinUseCase as PlayerViewModel
import com.bravolor.sensical.domain.alsazo.usecases.UpdateUserAttributesUseCase
import org.koin.core.definition.Definition

val alsazoUseCaseFactory: Definition<PlayerViewModel> = { PlayerViewModel(get<UpdateUserAttributesUseCase>()) }
