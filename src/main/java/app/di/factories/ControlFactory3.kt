/*
 * Matches Koin's definition signature and builds a new ConfigCacheUseCase around the scope's
 * ConfigRepository on every invocation.
 */
package app.di.factories

import com.bravolor.sensical.domain.control.usecases.ConfigCacheUseCase
import config.ConfigRepository
import org.koin.core.parameter.ParametersHolder as a_2
import kotlin.Function2 as BinaryLambda
import org.koin.core.scope.Scope

object ControlFactory3 : BinaryLambda<Scope, a_2, Any> {
    override fun invoke(scope: Scope, parameters: a_2): Any {
        // The lookup fails if the scope has no unqualified ConfigRepository definition.
        return ConfigCacheUseCase(scope.get(ConfigRepository::class, null))
    }
}
