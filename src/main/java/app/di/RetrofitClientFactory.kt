package app.di

import app.network.converter.ParserConverterFactory
import kotlin.jvm.internal.Lambda
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import sf.p
import xml.bind.XmlBinder

// Koin factory that builds a Retrofit client for the streams API
internal object RetrofitClientFactory : Lambda<Any?>(2), p {
    override fun invoke(rawScope: Any?, rawParameters: Any?): Any? {
        val scope = rawScope as Scope
        val client = scope.a(
            null,
            OkHttpClient::class,
            null
        ) as OkHttpClient

        val builder = Retrofit.Builder()
        // The client comes from the scope, so every API shares its interceptors and timeouts.
        builder.b = client
        builder.baseUrl("https://api.one.accedo.tv")
        // Without this converter, Retrofit could not parse bodies into the parsed types.
        builder.d.add(ParserConverterFactory(XmlBinder()))
        return builder.b()
    }
}
