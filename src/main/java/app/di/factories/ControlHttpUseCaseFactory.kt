/*
 * Builds a GetFaqContentUrlUseCase for Koin on top of another use case rather than a repository.
 */
package app.di.factories

import com.bravolor.sensical.domain.control.usecases.GetFaqContentUrlUseCase
import com.bravolor.sensical.domain.http.usecases.GetStringFromUrlUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ControlHttpUseCaseFactory : (Scope, ParametersHolder) -> Any {

    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // GetStringFromUrlUseCase must be resolvable from p1, or this lookup throws before
        // construction.
        val getStringFromUrlUseCase = p1.get<GetStringFromUrlUseCase>()
        return GetFaqContentUrlUseCase(getStringFromUrlUseCase)
    }
}
