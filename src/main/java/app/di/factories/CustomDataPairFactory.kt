/*
 * Builds an AddPodcastEpisodeFavoriteUseCase for Koin that combines the AlsazoRepository with a
 * ReferenceIdUseCase, both resolved from the same scope.
 */
package app.di.factories

import com.bravolor.sensical.domain.alsazo.usecases.customdata.AddPodcastEpisodeFavoriteUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ReferenceIdUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import alsazo.AlsazoRepository

object CustomDataPairFactory : (Scope, ParametersHolder) -> Any {

    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        val alsazoRepository = p1.get<AlsazoRepository>()
        // Resolving this may run that type's own definition, which builds its dependencies before
        // this constructor is called.
        val referenceIdUseCase = p1.get<ReferenceIdUseCase>()
        return AddPodcastEpisodeFavoriteUseCase(alsazoRepository, referenceIdUseCase)
    }
}
