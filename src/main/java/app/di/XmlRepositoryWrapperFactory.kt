package app.di

import com.bravolor.sensical.data.xml.repository.XmlApiDataSource
import com.bravolor.sensical.data.xml.repository.XmlRepositoryImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import sf.p

internal object XmlRepositoryWrapperFactory : Lambda<Any?>(2), p {
    override fun invoke(rawScope: Any?, rawParameters: Any?): Any? {
        val scope = rawScope as Scope
        // The unqualified lookup gets the singleton data source; each call wraps it in a new
        // XmlRepositoryImpl.
        val dataSource = scope.a(null, XmlApiDataSource::class, null) as XmlApiDataSource
        return XmlRepositoryImpl(dataSource)
    }
}
