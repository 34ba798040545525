package app.di5

import com.bravolor.mobile.layout.rendaria.RendaRiaViewModel
import org.koin.core.scope.Scope

object RendaRiaViewModelFactory : (Scope, fi.a_2) -> RendaRiaViewModel {
    override fun invoke(scope: Scope, parametersHolder: fi.a_2): RendaRiaViewModel {
        // Index 0 must be a non-null String origin, passed positionally first. Any other type
        // makes the cast throw.
        val origin = parametersHolder.a(0, String::class) as String

        return RendaRiaViewModel(
            origin,
            authenticationManager = scope.get(),
            getMetadataUseCase = scope.get(),
            analyticsManager = scope.get(),
            kidCustomDataRepository = scope.get(),
            getStringFromUrlUseCase = scope.get()
        )
    }
}
