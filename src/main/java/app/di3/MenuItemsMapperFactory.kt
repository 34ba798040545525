/*
 * Builds a NetworkContentMapper around MenuItemsMapper for Koin; the scope and parameters passed
 * in are never read.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.bravolor.sensical.data.control.mappers.NetworkContentMapper

object MenuItemsMapperFactory :  (Scope, ParametersHolder) -> NetworkContentMapper<*, *> {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): NetworkContentMapper<*, *> = NetworkContentMapper(MenuItemsMapper)
}
