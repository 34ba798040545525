/*
 * Builds a GetPlaybackEndpointsUseCase for Koin from the GetMetadataUseCase resolved in the scope,
 * so that definition must be resolvable whenever this runs.
 */
package app.di.factories

import com.bravolor.sensical.domain.control.usecases.GetMetadataUseCase
import com.bravolor.sensical.domain.control.usecases.GetPlaybackEndpointsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ControlUseCaseFactoryB0 : (Scope, ParametersHolder) -> Any {

    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        val metadataUseCase = p1.get<GetMetadataUseCase>()
        return GetPlaybackEndpointsUseCase(metadataUseCase)
    }
}
