/*
 * Returns the ShowListMapper object itself, so every resolution gets the same instance even though
 * it is registered as a factory.
 */
package app.di6

import com.bravolor.sensical.data.media.mappers.ShowListMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ShowMapperProvider : (Scope, ParametersHolder) -> ShowListMapper {
    override fun invoke(factory: Scope, params: ParametersHolder): ShowListMapper {
        return ShowListMapper
    }
}
