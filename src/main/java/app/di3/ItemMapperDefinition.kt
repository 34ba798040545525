/*
 * Koin definition that ignores its scope and parameters and returns WelcomeMapper itself, so every
 * resolution yields that one instance.
 */
package app.di3

import com.bravolor.sensical.data.control.mappers.WelcomeMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ItemMapperDefinition:
    Function2<Scope, ParametersHolder, WelcomeMapper> {
override fun invoke(structureFactsStatementsDefinition: Scope, parametersHolder: ParametersHolder): WelcomeMapper {
    return WelcomeMapper
}
}
