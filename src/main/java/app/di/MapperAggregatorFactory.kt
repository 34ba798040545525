package app.di

import app.mapper.MapperAggregator
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import sf.l_2
import sf.p

internal object MapperAggregatorFactory : Lambda<Any?>(2), p {
    override fun invoke(rawScope: Any?, rawParameters: Any?): Any? {
        val scope = rawScope as Scope
        // Argument order matters: the EPG_MAPPER mapper goes first and VMAP_MAPPER second. A
        // missing name fails at resolution.
        val mapper1 = scope.a(null, l_2::class, androidx.savedstate.a_2.c("EPG_MAPPER")) as l_2
        val mapper2 = scope.a(null, l_2::class, androidx.savedstate.a_2.c("VMAP_MAPPER")) as l_2
        return MapperAggregator(mapper1, mapper2)
    }
}
