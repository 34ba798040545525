/*
 * Holds the CMS shapes the app works with: a Pagination window, the welcome age-selector screen
 * and its item cards, and tiles built on Tile. SponsoredTile passes its shared fields on to Tile
 * by name, mapping its containers2UP, containers5UP and containers8UP parameters to Tile's
 * container2Up, container5Up and container8Up. It keeps the sponsor, button and flag fields as its
 * own read-only properties. Pagination and SponsoredTile can be built with no arguments, giving
 * zero counts, blank strings, empty lists and false flags.
 */
package app.config

/*
 * CMS models as the app keeps them (mapped from app.remoteconfig / data.control.models).
 */

class Pagination(val total: Int = 0, val offset: Int = 0, val count: Int = 0) {
    /**
     * Pagination is a plain class, so without this it would print the class name and a hash;
     * Pagination(total = 40, offset = 20, count = 10) prints Pagination(total=40, offset=20,
     * count=10).
     */
    override fun toString(): String = "Pagination(total=$total, offset=$offset, count=$count)"
}

/** The global menu of an age group; menuItems are the ids of its NavigationItems. */
class GlobalMenuItem : Tile()

/**
 * tiles holds strings, not Tile objects; as a data class, two selectors with equal lists and texts
 * compare equal.
 */
data class WelcomeAgeSelector(
    val tiles: List<String>,
    val parentSignInButtonText: String,
    val signUpButtonText: String,
)

/**
 * isSelected is part of data-class equality, so copy(isSelected = true) gives an item that is not
 * equal to the original, even though every other field is the same.
 */
data class WelcomeAgeSelectorItemModel(
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val ageGroup: Int,
    val buttonText: String,
    val isSelected: Boolean,
)

/** A sponsored tile or the sponsored welcome modal. */
class SponsoredTile(
    displayText: String = "",
    displayTextForGuestMode: String = "",
    metadata: Metadata = Metadata(),
    title: String = "",
    items: List<String> = ArrayList(),
    image: List<Image> = ArrayList(),
    domain: String = "",
    menuItems: List<String> = ArrayList(),
    containers: List<String> = ArrayList(),
    containers2UP: List<String> = ArrayList(),
    containers5UP: List<String> = ArrayList(),
    containers8UP: List<String> = ArrayList(),
    stream2Up: String = "",
    stream5Up: String = "",
    stream8Up: String = "",
    url2up: String = "",
    url5up: String = "",
    url8up: String = "",
    epg2Up: String = "",
    epg5Up: String = "",
    epg8Up: String = "",
    allowedWebDomains: List<String> = ArrayList(),
    iconImageUrl: String = "",
    backgroundImageUrl: String = "",
    imageUrl: String = "",
    brightcoveVideoId: String = "",
    displaySubtext: String = "",
    swimlaneSponsor: String = "",
    val buttonText: String = "",
    val buttonDismissText: String = "",
    val ctaDeeplinkUrl: String = "",
    val sponsorText: String = "",
    val buttonActionText: String = "",
    val sponsorPlaylistId: String = "",
    val imageLabel: String = "",
    val sponsoredAdsTile: String = "",
    val sponsorLogoUrl: String = "",
    val isButtonVisible: Boolean = false,
    val isDismissible: Boolean = false,
    val isTileEnabled: Boolean = false,
) : Tile(
    iconImageUrl = iconImageUrl, backgroundImageUrl = backgroundImageUrl, imageUrl = imageUrl,
    brightcoveVideoId = brightcoveVideoId, displaySubtext = displaySubtext, swimlaneSponsor = swimlaneSponsor,
    domain = domain, displayText = displayText, displayTextForGuestMode = displayTextForGuestMode,
    metadata = metadata, title = title, image = image, items = items, menuItems = menuItems,
    containers = containers, container2Up = containers2UP, container5Up = containers5UP, container8Up = containers8UP,
    stream2Up = stream2Up, stream5Up = stream5Up, stream8Up = stream8Up, url2up = url2up, url5up = url5up,
    url8up = url8up, epg2Up = epg2Up, epg5Up = epg5Up, epg8Up = epg8Up, allowedWebDomains = allowedWebDomains,
)
