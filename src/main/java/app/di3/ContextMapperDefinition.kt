/*
 * Koin definition that builds a new NetworkMetadataMapper around the Android context registered
 * with Koin, each time the definition runs.
 */
package app.di3

import com.bravolor.sensical.data.control.mappers.NetworkMetadataMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextMapperDefinition: Function2<Scope, ParametersHolder, NetworkMetadataMapper> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NetworkMetadataMapper {
        // Throws if no Android context was registered when Koin was started.
        val context = scope.androidContext()
        return NetworkMetadataMapper(context)
    }
}
