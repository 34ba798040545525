package app.di3

import app.config.PlaylistContent
import app.config.PagedEntries
import app.config.Tile
import app.remoteconfig.NetworkContainer
import com.bravolor.sensical.data.control.mappers.ImageListMapper
import com.bravolor.sensical.data.control.mappers.MetadataMapper
import com.bravolor.sensical.data.control.mappers.PaginationMapper
import com.bravolor.sensical.data.control.models.NetworkEntries

/**
 * Maps one page of network containers to playlist content, one result per input in the same order.
 * An empty list gives an empty page, with its pagination still mapped.
 */
object ContainerMapper : (NetworkEntries<NetworkContainer>, PaginationMapper, MetadataMapper, ImageListMapper) -> PagedEntries<PlaylistContent> {
    override fun invoke(
        entries: NetworkEntries<NetworkContainer>,
        paginationMapper: PaginationMapper,
        metadataMapper: MetadataMapper,
        imageListMapper: ImageListMapper
    ): PagedEntries<PlaylistContent> = PagedEntries(
        entries = entries.entries.map {
            // The display fields sit in the nested Tile, which uses the same template table as the
            // other mappers. Playback flags, playlist, page index, collection and counts sit on
            // PlaylistContent itself.
            PlaylistContent(
                tile = Tile(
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
                    requireAuthentication = it.requireAuthentication,
                    hideCategoryName = it.hideCategoryName,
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
                    livestreamTileEntry = it.livestreamTileEntry
                ),
                autoPlay = it.autoPlay,
                shuffle = it.shuffle,
                playlistId = it.playlistId,
                pageIndex2 = it.pageIndex,
                fsCollectionName = it.fsCollectionName,
                items = it.items,
                // empty values map to 0
                itemCount = when (it.itemCount.isEmpty()) {
                    // An empty itemCount becomes 0 without parsing, so only non-empty strings are
                    // parsed. A string of spaces is not empty and is still passed on.
                    true -> 0
                    else -> it.itemCount.trim().toIntOrNull() ?: 0
                },
                itemLimit = when (it.itemLimit.isEmpty()) {
                    // itemLimit follows the same rule: "" gives 0, and any other value, including
                    // whitespace, is parsed.
                    true -> 0
                    else -> it.itemLimit.trim().toIntOrNull() ?: 0
                }
            )
        },
        pagination = paginationMapper.invoke(entries.pagination)
    )
}
