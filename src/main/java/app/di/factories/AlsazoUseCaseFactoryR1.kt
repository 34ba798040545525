/*
 * Builds an AlsazoRepositoryHolder3 for Koin from the AlsazoRepository found in the calling scope.
 * If the repository definition is missing, the lookup throws.
 */
package app.di.factories

import com.bravolor.sensical.domain.alsazo.usecases.customdata.AlsazoRepositoryHolder3
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import alsazo.AlsazoRepository

object AlsazoUseCaseFactoryR1 : (Scope, ParametersHolder) -> Any {

    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        val alsazoRepository = p1.get<AlsazoRepository>()
        return AlsazoRepositoryHolder3(alsazoRepository)
    }
}
