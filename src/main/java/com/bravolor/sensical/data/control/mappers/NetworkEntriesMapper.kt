/*
 * Turns a page of network entries into a PagedEntries of Tile, with one Tile per entry in input
 * order. Each entry's template string picks a numeric tile type. Its metadata and images go
 * through NetworkEntryMapper, and every other field is copied across unchanged.
 * NetworkEntryMapper2 holds the same template table and the same field list for a single entry, so
 * a change made to one leaves the other as it was.
 */
package com.bravolor.sensical.data.control.mappers

import app.config.PagedEntries
import app.config.Tile
import com.bravolor.sensical.data.control.models.NetworkBaseEntry
import com.bravolor.sensical.data.control.models.NetworkEntries

object NetworkEntriesMapper : (NetworkEntries<NetworkBaseEntry>) -> PagedEntries<Tile> {
    override fun invoke(networkEntries: NetworkEntries<NetworkBaseEntry>): PagedEntries<Tile> {
        // Template matching is exact and case-sensitive. "hero" gives 4, "Rails" gives 1 and
        // "HOME" gives 12, while "rails", "home" or any unknown string falls to the default 11.
        // Note that the capitalisation differs between keys: "Rails" and "Shows" are capitalised,
        // while "videos" and "stickers" are lower case.
        val tiles = networkEntries.entries.map { entry ->
            Tile(
                // tile type id for the entry's template
                template = when (entry.template) {
                    "hero" -> 4
                    "Rails" -> 1
                    "videos" -> 13
                    "Shows" -> 14
                    "stickers" -> 15
                    "HOME" -> 12
                    else -> 11
                },
                domain = entry.domain,
                displayText = entry.displayText,
                displayTextForGuestMode = entry.displayTextForGuestMode,
                metadata = NetworkEntryMapper.mapMetadata(entry.metadata),
                title = entry.title,
                items = entry.items,
                image = ArrayList<Tile.Image>(10).apply {
                    // Each image is mapped into a new list in source order. The 10 is only the
                    // initial capacity, so any number of images fits, and an entry with no images
                    // gets an empty list.
                    entry.image.forEach {
                        add(NetworkEntryMapper.mapImage(it))
                    }
                },
                menuItems = entry.menuItems,
                containers = entry.containers,
                container2Up = entry.containers2UP,
                container5Up = entry.containers5UP,
                container8Up = entry.containers8UP,
                stream2Up = entry.stream2Up,
                stream5Up = entry.stream5Up,
                stream8Up = entry.stream8Up,
                url2up = entry.url2up,
                url5up = entry.url5up,
                url8up = entry.url8up,
                epg2Up = entry.epg2Up,
                epg5Up = entry.epg5Up,
                epg8Up = entry.epg8Up,
                allowedWebDomains = entry.allowedWebDomains,
                hideCategoryName = entry.hideCategoryName,
                requireAuthentication = entry.requireAuthentication,
                iconImageUrl = entry.iconImageUrl,
                backgroundImageUrl = entry.backgroundImageUrl,
                isLivestream = entry.isLivestream,
                imageUrl = entry.imageUrl,
                brightcoveVideoId = entry.brightcoveVideoId,
                displaySubtext = entry.displaySubtext,
                swimlaneSponsor = entry.swimlaneSponsor,
                sponsoredTileEntry = entry.sponsoredTileEntry,
                sponsoredTilePosition = entry.sponsoredTilePosition,
                livestreamTileEntry = entry.livestreamTileEntry,
                livestreamTilePosition = entry.livestreamTilePosition,
            )
        }
        // Only the tile list goes into PagedEntries. No other part of networkEntries is read here,
        // so paging data from the response is not carried over.
        return PagedEntries(tiles)
    }
}
