/*
 * Koin definition that ignores its scope and parameters and returns WelcomeAgeSelectorMapper
 * itself, so every resolution yields that one instance.
 */
package app.di3

import com.bravolor.sensical.data.control.mappers.WelcomeAgeSelectorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ImageMapperDefinition : Function2<Scope, ParametersHolder, WelcomeAgeSelectorMapper> {
    override fun invoke(structureFactsStatementsDefinition: Scope, parametersHolder: ParametersHolder): WelcomeAgeSelectorMapper {
        return WelcomeAgeSelectorMapper
    }
}
