/*
 * Turns one page of NetworkMenuItem entries into PagedEntries of NavigationItem, mapping each
 * entry in order and converting pagination through the supplied PaginationMapper. The shared tile
 * fields are handled as in ContentMapper: the template string becomes a code from a fixed table,
 * metadata and image go through the given mappers, and the rest are copied. Menu-specific fields
 * are added on top, and three of them are icon image lists that reuse the same ImageListMapper. No
 * state is kept between calls, and MenuItemsMapperFactory wraps this object for Koin.
 */
package app.di3

import app.config.NavigationItem
import app.config.PagedEntries
import app.remoteconfig.NetworkMenuItem
import com.bravolor.sensical.data.control.mappers.ImageListMapper
import com.bravolor.sensical.data.control.mappers.MetadataMapper
import com.bravolor.sensical.data.control.mappers.PaginationMapper
import com.bravolor.sensical.data.control.models.NetworkEntries

/**
 * As a four-argument function value, this object can be handed directly to NetworkContentMapper,
 * which is how MenuItemsMapperFactory uses it.
 */
object MenuItemsMapper : (NetworkEntries<NetworkMenuItem>, PaginationMapper, MetadataMapper, ImageListMapper) -> PagedEntries<NavigationItem> {
    /**
     * Output order and length match entries.entries, and pagination is mapped even when the page
     * holds no items.
     */
    override fun invoke(
        entries: NetworkEntries<NetworkMenuItem>,
        paginationMapper: PaginationMapper,
        metadataMapper: MetadataMapper,
        imageListMapper: ImageListMapper
    ): PagedEntries<NavigationItem> = PagedEntries(
        entries = entries.entries.map {
            // Each entry calls imageListMapper four times, for image, icon, iconSelected and
            // iconFocused, and calls metadataMapper once, so the cost grows with the number of
            // menu items. An unmatched or differently cased template yields 11. actionData and
            // page are passed through untouched.
            NavigationItem(
                // template name to tile type code, unknown templates map to 11
                template = when (it.template) {
                    "Rails" -> 1
                    "HOME" -> 12
                    "videos" -> 13
                    "Shows" -> 14
                    "hero" -> 4
                    "stickers" -> 15
                    else -> 11
                },
                domain = it.domain,
                displayText = it.displayText,
                displayTextForGuestMode = it.displayTextForGuestMode,
                metadata = metadataMapper.invoke(it.metadata),
                title = it.title,
                items = it.items,
                image = imageListMapper.invoke(it.image),
                menuItems = it.menuItems,
                containers = it.containers,
                stream2Up = it.stream2Up,
                stream5Up = it.stream5Up,
                stream8Up = it.stream8Up,
                url8up = it.url8up,
                epg8Up = it.epg8Up,
                container2Up = it.containers2UP,
                container5Up = it.containers5UP,
                container8Up = it.containers8UP,
                url2up = it.url2up,
                url5up = it.url5up,
                epg2Up = it.epg2Up,
                epg5Up = it.epg5Up,
                allowedWebDomains = it.allowedWebDomains,
                hideCategoryName = it.hideCategoryName,
                requireAuthentication = it.requireAuthentication,
                iconImageUrl = it.iconImageUrl,
                backgroundImageUrl = it.backgroundImageUrl,
                isLivestream = it.isLivestream,
                imageUrl = it.imageUrl,
                brightcoveVideoId = it.brightcoveVideoId,
                displaySubtext = it.displaySubtext,
                swimlaneSponsor = it.swimlaneSponsor,
                sponsoredTileEntry = it.sponsoredTileEntry,
                sponsoredTilePosition = it.sponsoredTilePosition,
                livestreamTilePosition = it.livestreamTilePosition,
                livestreamTileEntry = it.livestreamTileEntry,
                actionData = it.actionData,
                page = it.page,
                icon = imageListMapper.invoke(it.icon),
                iconSelected = imageListMapper.invoke(it.iconSelected),
                iconFocused = imageListMapper.invoke(it.iconFocused),
            )
        },
        pagination = paginationMapper.invoke(entries.pagination)
    )
}
