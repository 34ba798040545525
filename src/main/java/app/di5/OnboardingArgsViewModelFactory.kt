/*
 * Creates the onboarding success view model from two caller-supplied Strings plus a metadata use
 * case and an analytics manager taken from the scope.
 */
package app.di5

import analytics3.AnalyticsManager
import com.bravolor.mobile.layout.onboarding.OnBoardingProfileSuccessViewModel
import com.bravolor.sensical.domain.control.usecases.GetMetadataUseCase
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope

object OnboardingArgsViewModelFactory : (Scope, a_2) -> OnBoardingProfileSuccessViewModel {

    override fun invoke(scope: Scope, parameters: a_2): OnBoardingProfileSuccessViewModel {
        // Parameters are read by position, so the caller must pass both strings in this order. A
        // missing or non-String entry fails here.
        val firstParameter = parameters.elementAt<String>(0, String::class)
        val secondParameter = parameters.elementAt<String>(1, String::class)
        return OnBoardingProfileSuccessViewModel(
            scope.get<GetMetadataUseCase>(),
            firstParameter,
            secondParameter,
            scope.get<AnalyticsManager>()
        )
    }
}
