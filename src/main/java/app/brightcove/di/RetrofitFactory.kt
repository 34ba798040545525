/*
 * Koin factory lambda that builds the Retrofit used by the API service. The OkHttpClient comes
 * from the scope by type, the base URL comes from backendUrl, and JSON is converted with a default
 * Gson.
 */
package app.brightcove.di

import com.google.gson.GsonBuilder
import app.config.backendUrl
import retrofit2.converter.gson.GsonConverterFactory
import functions.BinaryLambda
import kotlin.jvm.internal.Lambda
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import retrofit2.Retrofit

object RetrofitFactory : Lambda<Any>(2), BinaryLambda {
    override fun invoke(scope: Any, params: Any): Any {
        val scope = scope as Scope
        val params = params as ParametersHolder
        val okHttpClient = scope.get(
            OkHttpClient::class,
            null
        ) as OkHttpClient
        val builder = Retrofit.Builder()
        // Retrofit rejects a base URL whose path does not end in "/", so whatever backendUrl
        // returns must end that way.
        builder.baseUrl(backendUrl("https://edge.api.brightcove.com/playback/v1/", "/playback/v1/"))
        builder.client(okHttpClient)
        val create = GsonBuilder().create()
        builder.addConverterFactory(GsonConverterFactory.create(create))
        return builder.build()
    }
}
