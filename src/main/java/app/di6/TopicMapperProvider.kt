/*
 * Returns the HeroListMapper object itself, so every resolution gets the same instance despite the
 * factory registration.
 */
package app.di6

import com.bravolor.sensical.data.media.mappers.HeroListMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object TopicMapperProvider : (Scope, ParametersHolder) -> HeroListMapper {
    override fun invoke(factory: Scope, params: ParametersHolder): HeroListMapper {
        return HeroListMapper
    }
}
