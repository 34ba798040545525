/*
 * Builds an AddChannelFavoriteUseCase for Koin from the AlsazoRepository and a
 * GetFavoriteChannelUseCase, both taken from the invoking scope.
 */
package app.di.factories

import com.bravolor.sensical.domain.alsazo.usecases.customdata.AddChannelFavoriteUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetFavoriteChannelUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import alsazo.AlsazoRepository

object CustomDataPairFactoryA : (Scope, ParametersHolder) -> Any {

    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        val alsazoRepository = p1.get<AlsazoRepository>()
        // This lookup throws if GetFavoriteChannelUseCase has no resolvable definition, even when
        // the repository resolved fine.
        val getFavoriteChannelUseCase = p1.get<GetFavoriteChannelUseCase>()
        return AddChannelFavoriteUseCase(alsazoRepository, getFavoriteChannelUseCase)
    }
}
