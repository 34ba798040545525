/*
 * Creates the onboarding profile form view model from one caller-supplied String and three
 * dependencies resolved from the scope.
 */
package app.di5

import analytics3.AnalyticsManager
import com.bravolor.mobile.layout.onboarding.OnBoardingProfileFormViewModel
import com.bravolor.sensical.domain.media.usecases.GetAvatarsUseCase
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope
import app.analytics2.AnalyticsHolder

object OnboardingViewModelFactory : (Scope, a_2) -> OnBoardingProfileFormViewModel {
    override fun invoke(scope: Scope, parameters: a_2): OnBoardingProfileFormViewModel {
        // Only index 0 is read and any further parameters are ignored. A missing or non-String
        // first value makes creation fail.
        val firstParameter = parameters.elementAt<String>(0, String::class)
        return OnBoardingProfileFormViewModel(
            firstParameter,
            scope.get<GetAvatarsUseCase>(),
            scope.get<AnalyticsHolder>(),
            scope.get<AnalyticsManager>()
        )
    }
}
