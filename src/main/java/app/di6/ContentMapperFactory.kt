/*
 * Koin factory that builds a TopicListMapper from the AuthenticationManager resolved without a
 * qualifier in the requesting scope. The parameters are ignored.
 */
package app.di6

import com.bravolor.sensical.data.media.mappers.TopicListMapper
import com.bravolor.alsazo.authentication.AuthenticationManager
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ContentMapperFactory : (Scope, ParametersHolder) -> TopicListMapper {
    override fun invoke(factory: Scope, params: ParametersHolder): TopicListMapper {
        val authManager: AuthenticationManager = factory.get(AuthenticationManager::class, null)
        return TopicListMapper(authManager)
    }
}
