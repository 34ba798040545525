/*
 * Builds an OnBoardingVerifyAgeViewModel; the origin string is the caller's first parameter and
 * goes second in the constructor, between scope-resolved arguments.
 */
package app.di5

import com.bravolor.mobile.layout.onboarding.OnBoardingVerifyAgeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val OnboardingViewModelDefinition: Scope.(ParametersHolder) -> OnBoardingVerifyAgeViewModel = { (origin: String) ->
    OnBoardingVerifyAgeViewModel(get(), origin, get(), get())
}
