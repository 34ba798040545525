/*
 * Returns the ShowMapper object itself, so every resolution gets the same instance despite the
 * factory registration.
 */
package app.di6

import com.bravolor.sensical.data.media.mappers.ShowMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ShowsMapperProvider : (Scope, ParametersHolder) -> ShowMapper {
    override fun invoke(factory: Scope, params: ParametersHolder): ShowMapper {
        return ShowMapper
    }
}
