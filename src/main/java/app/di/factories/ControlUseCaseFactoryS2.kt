/*
 * Builds a GetHelpUrlUseCase, referenced here by the alias ControlUseCaseS, for Koin from the
 * GetMetadataUseCase resolved in the calling scope.
 */
package app.di.factories

import com.bravolor.sensical.domain.control.usecases.GetHelpUrlUseCase as ControlUseCaseS
import com.bravolor.sensical.domain.control.usecases.GetMetadataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ControlUseCaseFactoryS2 : (Scope, ParametersHolder) -> Any {

    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        val metadataUseCase = p1.get<GetMetadataUseCase>()
        return ControlUseCaseS(metadataUseCase)
    }
}
