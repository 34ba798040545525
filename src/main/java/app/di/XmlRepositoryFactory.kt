package app.di

import app.mapper.MapperAggregator
import app.network.StreamApi
import com.bravolor.sensical.data.xml.repository.XmlApiDataSource
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import sf.p

internal object XmlRepositoryFactory : Lambda<Any?>(2), p {
    override fun invoke(rawScope: Any?, rawParameters: Any?): Any? {
        val scope = rawScope as Scope
        // StreamApi and MapperAggregator are both registered without a qualifier in their modules,
        // matching these lookups.
        val api = scope.a(null, StreamApi::class, null) as StreamApi
        val mapper = scope.a(null, MapperAggregator::class, null) as MapperAggregator
        return XmlApiDataSource(api, mapper)
    }
}
