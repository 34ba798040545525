/*
 * Creates the singleton BearerTokenInterceptor bound as tokenInterceptor. It passes the Android
 * context and resolves repository and authorizeDataSource by type. The data source comes from a
 * factory, so this singleton keeps the single instance it received.
 */
package app.di4

import com.bravolor.sensical.data.alsazo.token.BearerTokenInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TokenRepositoryFactory : (Scope, ParametersHolder) -> BearerTokenInterceptor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BearerTokenInterceptor =
        scope.run {
            BearerTokenInterceptor(
                context = androidContext(),
                repository = get(),
                authorizeDataSource = get()
            )
        }
}
