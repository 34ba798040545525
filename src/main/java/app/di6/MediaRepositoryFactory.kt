/*
 * Koin factory that builds MediaRepositoryImpl around the MediaMappers resolved without a
 * qualifier from the requesting scope. The parameters are ignored.
 */
package app.di6

import com.bravolor.sensical.data.media.mappers.MediaMappers
import com.bravolor.sensical.data.media.repository.MediaRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object MediaRepositoryFactory : (Scope, ParametersHolder) -> MediaRepositoryImpl {
    override fun invoke(factory: Scope, params: ParametersHolder): MediaRepositoryImpl {
        return MediaRepositoryImpl(factory.get(MediaMappers::class, null))
    }
}
