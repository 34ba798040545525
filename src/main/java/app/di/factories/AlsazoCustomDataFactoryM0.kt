/*
 * Builds a GetBlockedShowsUseCase for Koin around the AlsazoRepository resolved from the calling
 * scope. Any parameters passed with the request are ignored.
 */
package app.di.factories

import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetBlockedShowsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import alsazo.AlsazoRepository

object AlsazoCustomDataFactoryM0 : (Scope, ParametersHolder) -> Any {

    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        val alsazoRepository = p1.get<AlsazoRepository>()
        return GetBlockedShowsUseCase(alsazoRepository)
    }
}
