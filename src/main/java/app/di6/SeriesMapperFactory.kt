/*
 * Koin factory that builds a TopicMapper from the AuthenticationManager resolved without a
 * qualifier in the requesting scope. The parameters are ignored.
 */
package app.di6

import com.bravolor.sensical.data.media.mappers.TopicMapper
import com.bravolor.alsazo.authentication.AuthenticationManager
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SeriesMapperFactory : (Scope, ParametersHolder) -> TopicMapper {
    override fun invoke(factory: Scope, params: ParametersHolder): TopicMapper {
        val authManager: AuthenticationManager = factory.get(AuthenticationManager::class, null)
        return TopicMapper(authManager)
    }
}
