/*
 * Builds a SharedViewModel by resolving all seven of its dependencies from the Koin scope. The
 * parameters holder is never read, so callers need not pass anything.
 */
package app.di5

import app.ui.ageconfig.AgeConfigViewModel
import analytics2.AnalyticsWrapper
import com.bravolor.mobile.layout.navhost.SharedViewModel
import com.bravolor.sensical.domain.control.usecases.ConfigUseCase
import com.bravolor.sensical.domain.control.usecases.GetGlobalMenuByAgeUseCase as ControlPUseCase
import com.bravolor.sensical.domain.control.usecases.GetMetadataUseCase
import com.bravolor.alsazo.authentication.AuthenticationManager
import com.bravolor.alsazo.authentication.KidCustomDataRepository
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope

/**
 * Because this object implements the two-argument function type, it can be used wherever a (Scope,
 * ParametersHolder) definition lambda is expected.
 */
object NavHostViewModelFactory2 : (Scope, a_2) -> SharedViewModel {
    override fun invoke(scope: Scope, parameters: a_2): SharedViewModel {
        // Each scope.get throws if the scope has no matching definition. Every listed type must
        // therefore be registered before this view model is requested.
        return SharedViewModel(
            getGlobalMenuByAgeUseCase = scope.get<ControlPUseCase>(),
            getMetadataUseCase = scope.get<GetMetadataUseCase>(),
            authenticationManager = scope.get<AuthenticationManager>(),
            assetsUseCase = scope.get<ConfigUseCase>(),
            customDataService = scope.get<KidCustomDataRepository>(),
            contentFilteringAnalyticsTracker = scope.get<AnalyticsWrapper>(),
            controlThemeConfig = scope.get<AgeConfigViewModel>()
        )
    }
}
