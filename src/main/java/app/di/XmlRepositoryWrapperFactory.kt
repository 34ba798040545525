/*
 * Resolves the unqualified XmlApiDataSource from the Koin scope and wraps it in a new
 * XmlRepositoryImpl on every call. rawParameters is ignored.
 */
package app.di

import com.bravolor.sensical.data.xml.repository.XmlApiDataSource
import com.bravolor.sensical.data.xml.repository.XmlRepositoryImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import kotlin.Function2 as p

internal object XmlRepositoryWrapperFactory : Lambda<Any?>(2), p<Any?, Any?, Any?> {
    override fun invoke(rawScope: Any?, rawParameters: Any?): Any? {
        val scope = rawScope as Scope
        val dataSource = scope.get(XmlApiDataSource::class, null) as XmlApiDataSource
        return XmlRepositoryImpl(dataSource)
    }
}
