/*
 * Builds a BlockShowUseCase for Koin that pairs the AlsazoRepository with a ShowFavoriteUseCase,
 * both pulled from the scope.
 */
package app.di.factories

import com.bravolor.sensical.domain.alsazo.usecases.customdata.BlockShowUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ShowFavoriteUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import alsazo.AlsazoRepository

object CustomDataPairFactoryJ : (Scope, ParametersHolder) -> Any {

    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        val alsazoRepository = p1.get<AlsazoRepository>()
        // The second dependency is resolved after the repository. A failure here leaves no
        // BlockShowUseCase built.
        val showFavoriteUseCase = p1.get<ShowFavoriteUseCase>()
        return BlockShowUseCase(alsazoRepository, showFavoriteUseCase)
    }
}
