/*
 * Assembles the OkHttp client for authenticated calls. The factory pulls the cookie jar, the named
 * token interceptor and the named authenticator from Koin. It passes them to
 * authorizedOkHttpClient, which adds the User-Agent network interceptor and then picks an
 * authentication strategy by device type. Each injection yields a new client sharing the singleton
 * jar and interceptors.
 */
package app.di4

import android.content.Context
import device.isTvDevice
import okhttp3.Authenticator
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object AuthorizedOkHttpClientFactory : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient = scope.run {
        authorizedOkHttpClient(
            context = androidContext(),
            cookieJar = get(),
            tokenInterceptor = get(named("tokenInterceptor")),
            customDataApiAuthorization = get(named("authorizeInterceptor")),
        )
    }
}

internal fun authorizedOkHttpClient(
    context: Context,
    cookieJar: CookieJar,
    tokenInterceptor: Interceptor,
    customDataApiAuthorization: Authenticator
) = OkHttpClient().newBuilder()
    .cookieJar(cookieJar = cookieJar)
    .addNetworkInterceptor(interceptor = UserAgentInterceptor())
    .apply {
        // On TV devices the token interceptor also serves as the authenticator
        when (context.isTvDevice()) {
            // On TV, the token interceptor runs as an application interceptor and also answers 401
            // challenges through the cast. The cast throws ClassCastException unless that object
            // implements Authenticator, and customDataApiAuthorization goes unused.
            true -> addInterceptor(interceptor = tokenInterceptor).authenticator(tokenInterceptor as Authenticator)
            // Off TV, no token interceptor is added, so authentication relies only on this
            // authenticator reacting to challenges.
            false -> authenticator(customDataApiAuthorization)
        }
    }.build()
