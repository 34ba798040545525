/*
 * Converts a page of network global menu entries into PagedEntries of GlobalMenuItem, using the
 * same template-to-layout-code table as the feature tiles. Metadata and image are converted
 * through the supplied mappers, and the other fields are copied. Pagination is mapped once for the
 * page. The object keeps no state, so it can be shared.
 */
package app.di3

import app.config.GlobalMenuItem
import app.config.PagedEntries
import com.bravolor.sensical.data.control.mappers.ImageListMapper
import com.bravolor.sensical.data.control.mappers.MetadataMapper
import com.bravolor.sensical.data.control.mappers.PaginationMapper
import com.bravolor.sensical.data.control.models.NetworkEntries
import com.bravolor.sensical.data.control.models.NetworkGlobalMenu

object GlobalMenuMapperFunction :
    Function4<NetworkEntries<NetworkGlobalMenu>, PaginationMapper, MetadataMapper, ImageListMapper, PagedEntries<GlobalMenuItem>> {
    override fun invoke(
        entries: NetworkEntries<NetworkGlobalMenu>,
        paginationMapper: PaginationMapper,
        metadataMapper: MetadataMapper,
        imageListMapper: ImageListMapper
    ): PagedEntries<GlobalMenuItem> {
        // One menu item is produced per entry, in input order. An empty input gives an empty list
        // alongside the mapped pagination.
        val globalMenu = entries.entries.map { global: NetworkGlobalMenu ->
            // Layout code for the entry's template name
            val template: Int = when (global.template) {
                "Rails" -> 1
                "hero" -> 4
                "HOME" -> 12
                "videos" -> 13
                "Shows" -> 14
                "stickers" -> 15
                else -> 11
            }
            // The item is built with no constructor arguments. Unlike the feature tile, it has no
            // subtitle or imageUri.
            GlobalMenuItem().apply {
                // The qualifier this separates the property from the local template value. For
                // example, "videos" gives 13, and any unknown name gives 11.
                this.template = template
                displayText = global.displayText
                metadata = metadataMapper.invoke(global.metadata)
                title = global.title
                image = imageListMapper.invoke(global.image)
                menuItems = global.menuItems
                containers = global.containers
            }
        }
        // Pagination is converted once for the whole page.
        val pagination = paginationMapper.invoke(entries.pagination)
        return PagedEntries(
            entries = globalMenu,
            pagination = pagination
        )
    }
}
