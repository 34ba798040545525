/*
 * Resolves the unqualified OkHttpClient from the Koin scope and builds a Retrofit instance on it.
 * Response bodies go through ParserConverterFactory wrapping a new XmlBinder, and rawParameters is
 * ignored.
 */
package app.di

import app.config.backendUrl
import app.network.converter.ParserConverterFactory
import kotlin.jvm.internal.Lambda
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import kotlin.Function2 as p
import xml.bind.XmlBinder

// Koin factory that builds a Retrofit client for the streams API
internal object RetrofitClientFactory : Lambda<Any?>(2), p<Any?, Any?, Any?> {
    override fun invoke(rawScope: Any?, rawParameters: Any?): Any? {
        val scope = rawScope as Scope
        val client = scope.get(
            OkHttpClient::class,
            null
        ) as OkHttpClient

        val builder = Retrofit.Builder()
        builder.client(client)
        // backendUrl receives a fixed default address, and the builder uses whatever string it
        // returns.
        builder.baseUrl(backendUrl("https://api.one.accedo.tv"))
        builder.addConverterFactory(ParserConverterFactory(XmlBinder()))
        return builder.build()
    }
}
