/*
 * Builds an AvatarPickViewModel from the product id passed as the caller's first parameter, plus
 * one dependency from the scope.
 */
package app.di5

import com.bravolor.mobile.layout.onboarding.dialogs.AvatarPickViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val OnboardingDialogViewModelDefinition: Scope.(ParametersHolder) -> AvatarPickViewModel = { (productId: String) ->
    AvatarPickViewModel(productId, get())
}
