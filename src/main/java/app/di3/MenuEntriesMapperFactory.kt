/*
 * Builds a NetworkContentMapper around GlobalMenuMapperFunction for Koin, ignoring both the scope
 * and the parameters it receives.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.bravolor.sensical.data.control.mappers.NetworkContentMapper

object MenuEntriesMapperFactory : (Scope, ParametersHolder) -> NetworkContentMapper<*, *> {
    override fun invoke(p1: Scope, p2: ParametersHolder): NetworkContentMapper<*, *> = NetworkContentMapper(GlobalMenuMapperFunction)
}
