/*
 * Koin definition that ignores its scope and parameters and returns CollectionItemMapper itself,
 * so every resolution yields that one instance.
 */
package app.di3

import com.bravolor.sensical.data.control.mappers.CollectionItemMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TextBlocksMapperDefinition : Function2<Scope, ParametersHolder, CollectionItemMapper> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CollectionItemMapper {
        return CollectionItemMapper
    }

}
