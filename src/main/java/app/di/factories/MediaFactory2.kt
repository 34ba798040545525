/*
 * Matches Koin's definition signature and builds a new GetPodcastByIdUseCase around the scope's
 * MediaRepository on every invocation.
 */
package app.di.factories

import com.bravolor.sensical.domain.media.usecases.GetPodcastByIdUseCase
import org.koin.core.parameter.ParametersHolder as a_2
import kotlin.Function2 as BinaryLambda
import media.MediaRepository
import org.koin.core.scope.Scope

object MediaFactory2 : BinaryLambda<Scope, a_2, Any> {
    override fun invoke(scope: Scope, parameters: a_2): Any {
        // Only the unqualified MediaRepository binding is looked up, and parameters go unused.
        return GetPodcastByIdUseCase(scope.get(MediaRepository::class, null))
    }
}
