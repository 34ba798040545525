/*
 * Builds a MacProvider for Koin from two dependencies resolved in the calling scope. The
 * parameters holder is unused.
 */
package app.di.factories

import com.bravolor.sensical.domain.control.usecases.ConfigRepositoryHolder
import com.bravolor.sensical.domain.control.usecases.ConfigRepositoryUseCase2
import com.bravolor.sensical.domain.control.usecases.MacProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ControlUseCaseFactoryY : (Scope, ParametersHolder) -> Any {

    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // Both lookups finish before construction, so a missing definition for either one aborts
        // the call before any MacProvider is created.
        val configRepositoryUseCase = p1.get<ConfigRepositoryUseCase2>()
        val configRepositoryHolder = p1.get<ConfigRepositoryHolder>()
        return MacProvider(configRepositoryUseCase, configRepositoryHolder)
    }
}
