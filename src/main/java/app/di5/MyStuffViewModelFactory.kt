/*
 * Creates a MyStuffViewModel with no caller parameters: all six dependencies, including the
 * service passed as alsazoCustomDataService, are resolved from the Koin scope by their declared
 * types.
 */
package app.di5

import com.bravolor.mobile.layout.mystuff.MyStuffViewModel
import org.koin.core.scope.Scope

object MyStuffViewModelFactory : (Scope, org.koin.core.parameter.ParametersHolder) -> MyStuffViewModel {
    override fun invoke(scope: Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): MyStuffViewModel {
        return MyStuffViewModel(
            analyticsService = scope.get(),
            authenticationManager = scope.get(),
            controlThemeConfig = scope.get(),
            getPlaybackEndpointsUseCase = scope.get(),
            alsazoCustomDataService = scope.get(),
            metadataUseCase = scope.get()
        )
    }
}
