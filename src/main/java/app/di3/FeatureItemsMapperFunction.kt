/*
 * Converts a page of network feature entries into PagedEntries of SubtitleTile. Each entry becomes
 * one tile: its template name is turned into a layout code, its metadata and image go through the
 * supplied mappers, and the remaining fields are copied across. The page's pagination is mapped
 * separately with the pagination mapper. The helper mappers come in as arguments, so this object
 * keeps no state of its own.
 */
package app.di3

import app.config.PagedEntries
import app.config.SubtitleTile
import app.remoteconfig.NetworkFeatureEntry
import com.bravolor.sensical.data.control.mappers.ImageListMapper
import com.bravolor.sensical.data.control.mappers.MetadataMapper
import com.bravolor.sensical.data.control.mappers.PaginationMapper
import com.bravolor.sensical.data.control.models.NetworkEntries

object FeatureItemsMapperFunction :
    Function4<NetworkEntries<NetworkFeatureEntry>, PaginationMapper, MetadataMapper, ImageListMapper, PagedEntries<SubtitleTile>> {
    override fun invoke(
        entries: NetworkEntries<NetworkFeatureEntry>,
        paginationMapper: PaginationMapper,
        metadataMapper: MetadataMapper,
        imageListMapper: ImageListMapper
    ): PagedEntries<SubtitleTile> {
        // The output has one tile per input entry, in the same order. An empty entry list gives an
        // empty tile list, but pagination is still mapped.
        val subtitleTile = entries.entries.map { networkFeatureTile: NetworkFeatureEntry ->
            // Layout code for the entry's template name
            val template: Int = when (networkFeatureTile.template) {
                "Rails" -> 1
                "hero" -> 4
                "HOME" -> 12
                "videos" -> 13
                "Shows" -> 14
                "stickers" -> 15
                else -> 11
            }
            // Subtitle and imageUri go to the constructor. The other fields are set afterwards
            // inside apply.
            SubtitleTile(networkFeatureTile.subtitle, networkFeatureTile.imageUri).apply {
                // The qualifier this is needed here because the local template value has the same
                // name as the property.
                this.template = template
                displayText = networkFeatureTile.displayText
                // Each tile's metadata and image are converted per entry. Matching is exact and
                // case-sensitive, so "rails" or "Hero" falls through to 11.
                metadata = metadataMapper.invoke(networkFeatureTile.metadata)
                title = networkFeatureTile.title
                image = imageListMapper.invoke(networkFeatureTile.image)
                menuItems = networkFeatureTile.menuItems
                containers = networkFeatureTile.containers
            }
        }
        // Pagination is converted once per page, not once per entry.
        val pagination = paginationMapper.invoke(entries.pagination)
        return PagedEntries(
            entries = subtitleTile,
            pagination = pagination
        )
    }
}
