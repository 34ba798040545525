/*
 * Koin definition that ignores its scope and parameters and returns NetworkEntriesMapper itself,
 * so every resolution yields that one instance.
 */
package app.di3

import com.bravolor.sensical.data.control.mappers.NetworkEntriesMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContainerMapperDefinition : Function2<Scope, ParametersHolder, NetworkEntriesMapper> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NetworkEntriesMapper {
        return NetworkEntriesMapper
    }

}
