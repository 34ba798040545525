/*
 * Builds the unauthenticated OkHttp client behind the plain Retrofit. It shares the singleton
 * cookie jar and sets User-Agent, but has no token interceptor or authenticator. A 401 response is
 * therefore returned to the caller unchanged.
 */
package app.di4

import okhttp3.CookieJar
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PlainOkHttpClientFactory : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient = scope.run {
        plainOkHttpClient(
            cookieJar = get(),
        )
    }
}

internal fun plainOkHttpClient(
    cookieJar: CookieJar
) = OkHttpClient().newBuilder()
    .cookieJar(cookieJar = cookieJar)
    .addNetworkInterceptor(interceptor = UserAgentInterceptor())
    .build()
