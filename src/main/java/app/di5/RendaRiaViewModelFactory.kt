/*
 * Creates a RendaRiaViewModel whose first constructor argument is the String origin the caller
 * passes at index 0; the authentication manager, metadata use case, string-from-URL use case and
 * two services come from the Koin scope by type.
 */
package app.di5

import com.bravolor.mobile.layout.rendaria.RendaRiaViewModel
import org.koin.core.scope.Scope

object RendaRiaViewModelFactory : (Scope, org.koin.core.parameter.ParametersHolder) -> RendaRiaViewModel {
    override fun invoke(scope: Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): RendaRiaViewModel {
        val origin = parametersHolder.elementAt<String>(0, String::class) as String

        return RendaRiaViewModel(
            origin,
            authenticationManager = scope.get(),
            metadataUseCase = scope.get(),
            analyticsService = scope.get(),
            customDataService = scope.get(),
            getStringFromUrlUseCase = scope.get()
        )
    }
}
