/*
 * Builds a RouteFailureTracker for Koin from the scope's ConfigRepository, constructing a new
 * tracker each time the lambda runs.
 */
package app.di.factories

import com.bravolor.sensical.domain.control.usecases.RouteFailureTracker
import org.koin.core.parameter.ParametersHolder
import config.ConfigRepository
import org.koin.core.scope.Scope

object ControlUseCaseFactoryK0 : (Scope, ParametersHolder) -> Any {

    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        val configRepository = p1.get<ConfigRepository>()
        return RouteFailureTracker(configRepository)
    }
}
