/*
 * Koin definition that assembles NetworkMappers from thirteen mappers, each looked up in the given
 * scope under its own named qualifier. The lookups happen each time the definition runs, so all
 * thirteen qualifiers must already be registered in that scope.
 */
package app.di3

import app.network.mappers.NetworkMappers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The arguments are passed by position, so each qualifier's bound type must match the type of the
 * NetworkMappers constructor parameter in that slot.
 */
object ScreenMappersDefinition :
    Function2<Scope, ParametersHolder, NetworkMappers> {
    /**
     * Each get call takes its requested type from the constructor parameter it fills. Koin throws
     * at resolution time if a qualifier is missing or is bound to an incompatible type.
     */
    override fun invoke(
        structureFactsStatementsDefinition: Scope,
        parametersHolder: ParametersHolder
    ): NetworkMappers {
        // Each mapper is resolved by its qualifier, in constructor order
        return NetworkMappers(
            structureFactsStatementsDefinition.get(named("METADATA_MAPPER")),
            structureFactsStatementsDefinition.get(named("ASSETS_MAPPER")),
            structureFactsStatementsDefinition.get(named("ENTRIES_MAPPER")),
            structureFactsStatementsDefinition.get(named("ENTRY_MAPPER")),
            structureFactsStatementsDefinition.get(named("GLOBAL_MENU")),
            structureFactsStatementsDefinition.get(named("MENU_ITEM")),
            structureFactsStatementsDefinition.get(named("CONTENT")),
            structureFactsStatementsDefinition.get(named("CONTAINER")),
            structureFactsStatementsDefinition.get(named("TEXT_BLOCKS")),
            structureFactsStatementsDefinition.get(named("FEATURE_CAROUSEL")),
            structureFactsStatementsDefinition.get(named("WELCOME_MODAL_MAPPER")),
            structureFactsStatementsDefinition.get(named("WELCOME_AGE_SELECTOR_MAPPER")),
            structureFactsStatementsDefinition.get(named("WELCOME_AGE_SELECTOR_ITEM_MAPPER"))
        )
    }
}
