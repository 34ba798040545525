package app.di

import app.network.StreamApi
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import kotlin.Function2 as p
import org.koin.core.qualifier.named

// Koin factory for StreamApi which resolves the Retrofit client and creates the API
internal object XmlApiFactory : Lambda<Any?>(2), p<Any?, Any?, Any?> {
    override fun invoke(rawScope: Any?, rawParameters: Any?): Any? {
        val scope = rawScope as Scope
        // AMAGI_RETROFIT must match the name NetworkModule passes when registering, or this lookup
        // fails.
        val client = scope.get(
            Retrofit::class,
            named("AMAGI_RETROFIT")
        ) as Retrofit
        val service = client.create(StreamApi::class.java)
        return service
    }
}
