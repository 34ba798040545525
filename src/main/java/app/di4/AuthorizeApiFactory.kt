/*
 * Produces the authorize API service by asking the Retrofit named plain_retrofit to implement
 * AuthorizeApiService, so its calls use that Retrofit's base URL, Gson converter and plain client.
 */
package app.di4

import com.bravolor.sensical.data.alsazo.authorize.AuthorizeApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object AuthorizeApiFactory : (Scope, ParametersHolder) -> AuthorizeApiService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthorizeApiService =
        scope.get<Retrofit>(named("plain_retrofit")).create(AuthorizeApiService::class.java)
}
