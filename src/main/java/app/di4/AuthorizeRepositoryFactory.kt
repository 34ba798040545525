/*
 * Builds the CustomDataApiAuthenticator that the module binds as the authorizeInterceptor
 * Authenticator. It receives the Android context and an authorizeApi resolved by type.
 * androidContext() throws if Koin was started without one.
 */
package app.di4

import com.bravolor.sensical.data.alsazo.authorize.CustomDataApiAuthenticator
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthorizeRepositoryFactory : (Scope, ParametersHolder) -> CustomDataApiAuthenticator {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CustomDataApiAuthenticator =
        scope.run {
            CustomDataApiAuthenticator(
                context = androidContext(),
                authorizeApi = get()
            )
        }
}
