/*
 * Koin definition that builds a NetworkContentMapper whose conversion step is
 * FeatureItemsMapperFunction, turning feature entries into paged subtitle tiles.
 */
package app.di3

import app.config.PagedEntries
import app.config.SubtitleTile
import app.remoteconfig.NetworkFeatureEntry
import com.bravolor.sensical.data.control.mappers.NetworkContentMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EntriesMapperDefinition: Function2<Scope, ParametersHolder, NetworkContentMapper<NetworkFeatureEntry, PagedEntries<SubtitleTile>>> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NetworkContentMapper<NetworkFeatureEntry, PagedEntries<SubtitleTile>> {
        // The function object's input and output types must match the type arguments
        // NetworkFeatureEntry and PagedEntries of SubtitleTile.
        return NetworkContentMapper(
            FeatureItemsMapperFunction
        )

    }
}
