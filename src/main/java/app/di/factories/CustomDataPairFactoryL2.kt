/*
 * Builds a FavoriteShowUseCase for Koin from the scope's AlsazoRepository and its
 * GetFavoriteShowUseCase, one new instance per call.
 */
package app.di.factories

import com.bravolor.sensical.domain.alsazo.usecases.customdata.FavoriteShowUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetFavoriteShowUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import alsazo.AlsazoRepository

object CustomDataPairFactoryL2 : (Scope, ParametersHolder) -> Any {

    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        val alsazoRepository = p1.get<AlsazoRepository>()
        // GetFavoriteShowUseCase must be resolvable from the same scope p1 or the whole factory
        // call fails.
        val getFavoriteShowUseCase = p1.get<GetFavoriteShowUseCase>()
        return FavoriteShowUseCase(alsazoRepository, getFavoriteShowUseCase)
    }
}
