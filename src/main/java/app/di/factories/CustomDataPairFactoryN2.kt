/*
 * Builds the customdata AddVideoBlockUseCase, imported under the alias AddVideoFavoriteUseCase,
 * for Koin from the AlsazoRepository and a GetItemByReferenceUseCase.
 */
package app.di.factories

import com.bravolor.sensical.domain.alsazo.usecases.customdata.AddVideoBlockUseCase as AddVideoFavoriteUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetItemByReferenceUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import alsazo.AlsazoRepository

object CustomDataPairFactoryN2 : (Scope, ParametersHolder) -> Any {

    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        val alsazoRepository = p1.get<AlsazoRepository>()
        // This resolves the same type that CustomDataFactoryK0 constructs. The lookup fails if no
        // definition for it is reachable from p1.
        val getItemByReferenceUseCase = p1.get<GetItemByReferenceUseCase>()
        return AddVideoFavoriteUseCase(alsazoRepository, getItemByReferenceUseCase)
    }
}
