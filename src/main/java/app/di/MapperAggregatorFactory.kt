/*
 * Builds a MapperAggregator for Koin by resolving two Function1 mappers by name: EPG_MAPPER maps
 * NetworkEpg to Epg and VMAP_MAPPER maps NetworkVmap to VMap. Because generics are erased, the
 * casts check only the raw Function1 type.
 */
package app.di

import app.mapper.MapperAggregator
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import kotlin.Function1 as l_2
import kotlin.Function2 as p
import app.epg.Epg
import app.epg.VMap
import app.network.schema.NetworkEpg
import app.network.schema.NetworkVmap
import org.koin.core.qualifier.named

internal object MapperAggregatorFactory : Lambda<Any?>(2), p<Any?, Any?, Any?> {
    override fun invoke(rawScope: Any?, rawParameters: Any?): Any? {
        val scope = rawScope as Scope
        val mapper1 = scope.get(l_2::class, named("EPG_MAPPER")) as l_2<NetworkEpg, Epg>
        val mapper2 = scope.get(l_2::class, named("VMAP_MAPPER")) as l_2<NetworkVmap, VMap>
        return MapperAggregator(mapper1, mapper2)
    }
}
