/*
 * Declares the Koin module that wires the app's networking graph. Retrofit, the cookie jar, the
 * token interceptor and the authenticator are singletons. The API service, data source, encrypted
 * prefs and both OkHttp clients are factories, so each injection builds a new one. Every binding
 * delegates to a provider object.
 */
package app.di4

import okhttp3.Authenticator
import okhttp3.CookieJar
import okhttp3.Interceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module

val appModule = module {
    single(named("plain_retrofit")) {
        RetrofitProvider.invoke(this, it)
    }

    factory {
        AuthorizeApiFactory.invoke(this, it)
    }

    factory {
        AuthorizeDataSourceFactory.invoke(this, it)
    }

    factory {
        EncryptedPrefsFactory.invoke(this, it)
    }

    factory {
        AuthorizedOkHttpClientFactory.invoke(this, it)
    }

    factory(named("plainOkHttpClient")) {
        PlainOkHttpClientFactory.invoke(this, it)
    }

    single<CookieJar> {
        CookieJarProvider.invoke(this, it)
    }

    // Registered under the Interceptor type. The TV branch of authorizedOkHttpClient also casts
    // this object to Authenticator, so that cast throws unless the returned object implements
    // both.
    single<Interceptor>(named("tokenInterceptor")) {
        TokenRepositoryFactory.invoke(this, it)
    }

    single<Authenticator>(named("authorizeInterceptor")) {
        AuthorizeRepositoryFactory.invoke(this, it)
    }
}
