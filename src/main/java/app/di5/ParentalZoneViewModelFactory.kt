/*
 * Builds the parental zone home view model entirely from scope-resolved dependencies: an
 * authentication manager, an analytics manager and five use cases that supply URLs. The parameters
 * holder is ignored.
 */
package app.di5

import analytics3.AnalyticsManager
import com.bravolor.mobile.layout.parentalzone.ParentalZoneHomeViewModel
import com.bravolor.sensical.domain.control.usecases.GetHelpUrlUseCase as ControlUseCaseS
import com.bravolor.sensical.domain.control.usecases.GetChildrensPrivacyPolicyUrlUseCase
import com.bravolor.sensical.domain.control.usecases.GetFaqUrlUseCase
import com.bravolor.sensical.domain.control.usecases.GetPrivacyPolicyUrlUseCase
import com.bravolor.sensical.domain.control.usecases.GetTermsUrlUseCase
import com.bravolor.alsazo.authentication.AuthenticationManager
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope

object ParentalZoneViewModelFactory : (Scope, a_2) -> ParentalZoneHomeViewModel {
    override fun invoke(scope: Scope, parameters: a_2): ParentalZoneHomeViewModel {
        // Named arguments tie each resolved object to its constructor slot, so the order of these
        // lines does not matter. Whether instances are shared depends on how each type is
        // registered in the scope.
        return ParentalZoneHomeViewModel(
            authenticationManager = scope.get<AuthenticationManager>(),
            getPrivacyPolicyUrlUseCase = scope.get<GetPrivacyPolicyUrlUseCase>(),
            getHelpUrlUseCase = scope.get<ControlUseCaseS>(),
            getFaqUrlUseCase = scope.get<GetFaqUrlUseCase>(),
            getChildrensPrivacyPolicyUrlUseCase = scope.get<GetChildrensPrivacyPolicyUrlUseCase>(),
            getTermsUrlUseCase = scope.get<GetTermsUrlUseCase>(),
            analyticsService = scope.get<AnalyticsManager>()
        )
    }
}
