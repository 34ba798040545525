/*
 * Builds the singleton Retrofit used for authorize calls from the plain OkHttp client, the Gson
 * instance in Koin and a base URL produced by backendUrl. The client is resolved once here, so
 * every call through this Retrofit reuses that one plain client.
 */
package app.di4

import com.google.gson.Gson
import app.config.backendUrl
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object RetrofitProvider : (Scope, ParametersHolder) -> Retrofit {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit {
        val okHttpClient = scope.get<OkHttpClient>(named("plainOkHttpClient"))
        val gson = scope.get<Gson>()

        return Retrofit.Builder()
            .baseUrl(backendUrl("https://api.example/"))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }
}
