package app.di

import app.network.StreamApi
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import sf.p

// Koin factory for StreamApi which resolves the Retrofit client and creates the API
internal object XmlApiFactory : Lambda<Any?>(2), p {
    override fun invoke(rawScope: Any?, rawParameters: Any?): Any? {
        val scope = rawScope as Scope
        // AMAGI_RETROFIT must match the name NetworkModule passes when registering, or this lookup
        // fails.
        val client = scope.a(
            null,
            Retrofit::class,
            androidx.savedstate.a_2.c("AMAGI_RETROFIT")
        ) as Retrofit
        val service = client.create(StreamApi::class.java)
        return service
    }
}
