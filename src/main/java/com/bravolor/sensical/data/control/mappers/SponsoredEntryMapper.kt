/*
 * Builds a SponsoredTile from a sponsored network entry. Metadata and images go through
 * NetworkEntryMapper, as in the other entry mappers. The remaining fields are copied straight
 * across, including the button texts, the dismiss and visibility flags, the deeplink, and the
 * sponsor logo and playlist. There is no template-to-type table here. The hideCategoryName,
 * requireAuthentication, isLivestream and sponsored or livestream position fields that the Tile
 * mappers set are not passed to this constructor.
 */
package com.bravolor.sensical.data.control.mappers

import app.config.SponsoredTile
import app.config.Tile
import app.remoteconfig.SponsoredNetworkEntry

object SponsoredEntryMapper : (SponsoredNetworkEntry) -> Tile {
    /**
     * Callers that use the (SponsoredNetworkEntry) -> Tile function type see a Tile and must check
     * for SponsoredTile to read the sponsor fields. A direct call on the object is typed as
     * SponsoredTile.
     */
    override fun invoke(networkEntry: SponsoredNetworkEntry) =
        SponsoredTile(
            displayText = networkEntry.displayText,
            displayTextForGuestMode = networkEntry.displayTextForGuestMode,
            metadata = NetworkEntryMapper.mapMetadata(networkEntry.metadata),
            title = networkEntry.title,
            items = networkEntry.items,
            image = ArrayList<Tile.Image>(10).apply {
                // Images are mapped in source order into a new list. The initial capacity of 10
                // does not limit how many images fit.
                networkEntry.image.forEach {
                    add(NetworkEntryMapper.mapImage(it))
                }
            },
            domain = networkEntry.domain,
            menuItems = networkEntry.menuItems,
            containers = networkEntry.containers,
            containers2UP = networkEntry.containers2UP,
            containers5UP = networkEntry.containers5UP,
            containers8UP = networkEntry.containers8UP,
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
            iconImageUrl = networkEntry.iconImageUrl,
            backgroundImageUrl = networkEntry.backgroundImageUrl,
            imageUrl = networkEntry.imageUrl,
            brightcoveVideoId = networkEntry.brightcoveVideoId,
            displaySubtext = networkEntry.displaySubtext,
            swimlaneSponsor = networkEntry.swimlaneSponsor,
            buttonText = networkEntry.buttonText,
            buttonDismissText = networkEntry.buttonDismissText,
            ctaDeeplinkUrl = networkEntry.ctaDeeplinkUrl,
            sponsorText = networkEntry.sponsorText,
            buttonActionText = networkEntry.buttonActionText,
            sponsorPlaylistId = networkEntry.sponsorPlaylistId,
            imageLabel = networkEntry.imageLabel,
            sponsoredAdsTile = networkEntry.sponsoredAdsTile,
            sponsorLogoUrl = networkEntry.sponsorLogoUrl,
            isButtonVisible = networkEntry.isButtonVisible,
            isDismissible = networkEntry.isDismissible,
            isTileEnabled = networkEntry.isTileEnabled,
        )
}
