/*
 * Builds a GetVideoUseCase for Koin from the BrightcoveGateway resolved in the calling scope. The
 * parameters holder is never consulted.
 */
package app.di.factories

import com.bravolor.sensical.domain.brightcove.usecases.GetVideoUseCase
import org.koin.core.parameter.ParametersHolder
import brightcove.BrightcoveGateway
import org.koin.core.scope.Scope

object BrightcoveUseCaseFactoryK : (Scope, ParametersHolder) -> Any {

    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        val brightcoveGateway = p1.get<BrightcoveGateway>()
        return GetVideoUseCase(brightcoveGateway)
    }
}
