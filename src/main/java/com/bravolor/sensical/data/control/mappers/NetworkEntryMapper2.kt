/*
 * Maps one network entry to a Tile. It repeats the per-entry step of NetworkEntriesMapper: the
 * same template table, the same metadata and image conversion through NetworkEntryMapper, and the
 * same direct copy of every other field. Any new Tile field, or any change to the template ids,
 * has to be made here as well as there, or the two paths will produce different tiles for the same
 * entry.
 */
package com.bravolor.sensical.data.control.mappers

import app.config.Tile
import com.bravolor.sensical.data.control.models.NetworkBaseEntry

object NetworkEntryMapper2 : (NetworkBaseEntry) -> Tile {
    /**
     * The template lookup is an exact, case-sensitive string match. For example, "Shows" maps to
     * 14 and "stickers" maps to 15, but "shows" or "Stickers" fall to the default 11. Every
     * unlisted value also gets 11 instead of causing a failure.
     */
    override fun invoke(networkEntry: NetworkBaseEntry) =
        Tile(
            // tile type id for the entry's template
            template = when (networkEntry.template) {
                "hero" -> 4
                "Rails" -> 1
                "videos" -> 13
                "Shows" -> 14
                "stickers" -> 15
                "HOME" -> 12
                else -> 11
            },
            domain = networkEntry.domain,
            displayText = networkEntry.displayText,
            displayTextForGuestMode = networkEntry.displayTextForGuestMode,
            metadata = NetworkEntryMapper.mapMetadata(networkEntry.metadata),
            title = networkEntry.title,
            items = networkEntry.items,
            image = ArrayList<Tile.Image>(10).apply {
                // Images keep their source order. An empty source gives an empty list, and more
                // than 10 images simply grow the list past its starting capacity.
                networkEntry.image.forEach {
                    add(NetworkEntryMapper.mapImage(it))
                }
            },
            menuItems = networkEntry.menuItems,
            containers = networkEntry.containers,
            container2Up = networkEntry.containers2UP,
            container5Up = networkEntry.containers5UP,
            container8Up = networkEntry.containers8UP,
            stream2Up = networkEntry.stream2Up,
            stream5Up = networkEntry.stream5Up,
            stream8Up = networkEntry.stream8Up,
            url2up = networkEntry.url2up,
            url5up = networkEntry.url5up,
            url8up = networkEntry.url8up,
            epg2Up = networkEntry.epg2Up,
            epg5Up = networkEntry.epg5Up,
            epg8Up = networkEntry.epg8Up,
            allowedWebDomains = networkEntry.allowedWebDomains,
            hideCategoryName = networkEntry.hideCategoryName,
            requireAuthentication = networkEntry.requireAuthentication,
            iconImageUrl = networkEntry.iconImageUrl,
            backgroundImageUrl = networkEntry.backgroundImageUrl,
            isLivestream = networkEntry.isLivestream,
            imageUrl = networkEntry.imageUrl,
            brightcoveVideoId = networkEntry.brightcoveVideoId,
            displaySubtext = networkEntry.displaySubtext,
            swimlaneSponsor = networkEntry.swimlaneSponsor,
            sponsoredTileEntry = networkEntry.sponsoredTileEntry,
            sponsoredTilePosition = networkEntry.sponsoredTilePosition,
            livestreamTileEntry = networkEntry.livestreamTileEntry,
            livestreamTilePosition = networkEntry.livestreamTilePosition,
        )
}
