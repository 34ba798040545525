/*
 * Builds an AddVideoBlockUseCase for Koin from the scope's AlsazoRepository plus one more scoped
 * dependency.
 */
package app.di.factories

import com.bravolor.sensical.domain.alsazo.usecases.AddVideoBlockUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import alsazo.AlsazoRepository

object AlsazoUseCaseFactoryN2 : (Scope, ParametersHolder) -> Any {

    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        val alsazoRepository = p1.get<AlsazoRepository>()
        // No type is given for the second argument, so Koin resolves it as the type that
        // constructor parameter declares.
        return AddVideoBlockUseCase(alsazoRepository, p1.get())
    }
}
