/*
 * Creates the singleton cookie jar shared by both OkHttp clients. Cookies are kept in an in-memory
 * SetCookieCache and persisted through SharedPrefsCookiePersistor, so they survive process
 * restarts. The persistor needs the Android context from Koin.
 */
package app.di4

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CookieJarProvider : (Scope, ParametersHolder) -> PersistentCookieJar {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PersistentCookieJar =
        scope.run {
            PersistentCookieJar(
                SetCookieCache(),
                SharedPrefsCookiePersistor(
                    androidContext()
                )
            )
        }
}
