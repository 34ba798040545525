package app.di5

import com.bravolor.mobile.layout.mystuff.MyStuffViewModel
import org.koin.core.scope.Scope

object MyStuffViewModelFactory : (Scope, org.koin.core.parameter.ParametersHolder) -> MyStuffViewModel {
    override fun invoke(scope: Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): MyStuffViewModel {
        // Uses no caller parameters. Creation fails if any of the six dependency types is not
        // bound.
        return MyStuffViewModel(
            analyticsManager = scope.get(),
            authenticationManager = scope.get(),
            ageConfigViewModel = scope.get(),
            getPlaybackEndpointsUseCase = scope.get(),
            kidCustomDataRepository = scope.get(),
            getMetadataUseCase = scope.get()
        )
    }
}
