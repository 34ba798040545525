/*
 * Builds an XmlApiDataSource for Koin from two unqualified scope lookups, a StreamApi and a
 * MapperAggregator. A missing definition fails in scope.get, and a mismatched type fails in the
 * cast.
 */
package app.di

import app.mapper.MapperAggregator
import app.network.StreamApi
import com.bravolor.sensical.data.xml.repository.XmlApiDataSource
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import kotlin.Function2 as p

internal object XmlRepositoryFactory : Lambda<Any?>(2), p<Any?, Any?, Any?> {
    override fun invoke(rawScope: Any?, rawParameters: Any?): Any? {
        val scope = rawScope as Scope
        val api = scope.get(StreamApi::class, null) as StreamApi
        val mapper = scope.get(MapperAggregator::class, null) as MapperAggregator
        return XmlApiDataSource(api, mapper)
    }
}
