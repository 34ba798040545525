/*
 * Koin definition that ignores its scope and parameters and returns WelcomeAgeSelectorItemMapper
 * itself. No construction happens, so every resolution yields the same instance.
 */
package app.di3

import com.bravolor.sensical.data.control.mappers.WelcomeAgeSelectorItemMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PaginationMapperDefinition :
    Function2<Scope, ParametersHolder, WelcomeAgeSelectorItemMapper> {
    override fun invoke(
        structureFactsStatementsDefinition: Scope,
        parametersHolder: ParametersHolder
    ): WelcomeAgeSelectorItemMapper {
        return WelcomeAgeSelectorItemMapper
    }


}
