/*
 * Creates a NavHostViewModel from the Koin scope alone; the parameters holder is ignored, and each
 * of the seven constructor arguments is looked up by its declared type, so every one must be
 * available in the scope.
 */
package app.di5

import com.bravolor.mobile.layout.navhost.NavHostViewModel
import org.koin.core.scope.Scope

object NavHostViewModelFactory : (Scope, org.koin.core.parameter.ParametersHolder) -> NavHostViewModel {
    override fun invoke(
        scope: Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder,
    ): NavHostViewModel {
        return NavHostViewModel(
            getGlobalMenuByAgeUseCase = scope.get(),
            getMetadataUseCase = scope.get(),
            authenticationManager = scope.get(),
            assetsUseCase = scope.get(),
            customDataService = scope.get(),
            contentFilteringAnalyticsTracker = scope.get(),
            controlThemeConfig = scope.get()
        )
    }
}
