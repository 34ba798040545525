/*
 * Builds a CustomDataApiAuthorizeDataSource whose apiService is resolved from the scope by the
 * parameter's type. scope.run lets get() be called without naming the scope.
 */
package app.di4

import com.bravolor.sensical.data.alsazo.authorize.CustomDataApiAuthorizeDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthorizeDataSourceFactory :
    (Scope, ParametersHolder) -> CustomDataApiAuthorizeDataSource {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): CustomDataApiAuthorizeDataSource = scope.run {
        CustomDataApiAuthorizeDataSource(
            apiService = get()
        )
    }
}
