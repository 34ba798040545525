/*
 * Creates a MainViewModel without reading caller parameters: all six constructor arguments are
 * resolved from the Koin scope by their declared types, so each type must be available there or
 * resolution fails.
 */
package app.di5

import com.bravolor.mobile.layout.main.MainViewModel
import org.koin.core.scope.Scope

object MainViewModelFactory : (Scope, org.koin.core.parameter.ParametersHolder) -> MainViewModel {
    override fun invoke(scope: Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): MainViewModel {
        return MainViewModel(
            sharedViewModelDelegate = scope.get(),
            dataLoadedUseCase = scope.get(),
            userLoggedInUseCase = scope.get(),
            authManager = scope.get(),
            controlThemeConfig = scope.get(),
            metadataUseCase = scope.get()
        )
    }
}
