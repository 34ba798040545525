/*
 * Koin definition that ignores its scope and parameters and returns NetworkEntryMapper2 itself, so
 * every resolution yields that one instance.
 */
package app.di3

import com.bravolor.sensical.data.control.mappers.NetworkEntryMapper2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContentMapperDefinition : Function2<Scope, ParametersHolder, NetworkEntryMapper2> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NetworkEntryMapper2 {
        return NetworkEntryMapper2
    }

}
