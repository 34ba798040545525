/*
 * Koin definition that ignores its scope and parameters and returns SponsoredEntryMapper itself,
 * so every resolution yields that one instance.
 */
package app.di3

import com.bravolor.sensical.data.control.mappers.SponsoredEntryMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MetadataMapperDefinition: Function2<Scope, ParametersHolder, SponsoredEntryMapper> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SponsoredEntryMapper {
        return SponsoredEntryMapper
    }
}
