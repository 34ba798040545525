/*
 * Configuration tile for a feed, with four own values (posterLimit, feedUrl, signInPrompt,
 * refreshFeedOnEntry) plus a position; every other parameter is forwarded by name to Tile,
 * including enabled. Tile's badge, pageIndex, pageCount, label, enableLogging and
 * isLongPressEnabled are not passed, so they start at Tile's defaults. Equality, hashing and
 * toString look only at the four own values, so two instances with different positions or
 * different Tile state still compare equal.
 */
package app.config

class FeedContent(
    val posterLimit: Int = 0,
    val feedUrl: String,
    val signInPrompt: String,
    val refreshFeedOnEntry: Boolean = false,
    val position: Int = 0,
    enabled: Boolean = false,
    template: Int = 11,
    domain: String = "",
    displayText: String = "",
    displayTextForGuestMode: String = "",
    metadata: Metadata = Metadata(),
    title: String = "",
    items: List<String> = ArrayList(),
    image: List<Image> = ArrayList(),
    menuItems: List<String> = ArrayList(),
    containers: List<String> = ArrayList(),
    container2Up: List<String> = ArrayList(),
    container5Up: List<String> = ArrayList(),
    container8Up: List<String> = ArrayList(),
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
    hideCategoryName: Boolean = false,
    requireAuthentication: Boolean = false,
    iconImageUrl: String = "",
    backgroundImageUrl: String = "",
    isLivestream: Boolean = false,
    imageUrl: String = "",
    brightcoveVideoId: String = "",
    displaySubtext: String = "",
    swimlaneSponsor: String = "",
    sponsoredTileEntry: String = "",
    sponsoredTilePosition: Int = -1,
    livestreamTileEntry: String = "",
    livestreamTilePosition: Int = -1,
) : Tile(
    template = template, domain = domain, displayText = displayText,
    displayTextForGuestMode = displayTextForGuestMode, metadata = metadata, title = title, items = items,
    image = image, menuItems = menuItems, containers = containers, container2Up = container2Up,
    container5Up = container5Up, container8Up = container8Up, stream2Up = stream2Up, stream5Up = stream5Up,
    stream8Up = stream8Up, url2up = url2up, url5up = url5up, url8up = url8up, epg2Up = epg2Up, epg5Up = epg5Up,
    epg8Up = epg8Up, allowedWebDomains = allowedWebDomains, hideCategoryName = hideCategoryName,
    requireAuthentication = requireAuthentication, iconImageUrl = iconImageUrl,
    backgroundImageUrl = backgroundImageUrl, isLivestream = isLivestream, imageUrl = imageUrl,
    brightcoveVideoId = brightcoveVideoId, displaySubtext = displaySubtext, swimlaneSponsor = swimlaneSponsor,
    sponsoredTileEntry = sponsoredTileEntry, sponsoredTilePosition = sponsoredTilePosition,
    livestreamTileEntry = livestreamTileEntry, livestreamTilePosition = livestreamTilePosition, enabled = enabled
) {
    // Fills the four leading arguments with zero, blank strings and false. The position and every
    // Tile value take their declared defaults, so enabled is false and template is 11.
    constructor() : this(0, "", "", false)

    /**
     * Uses only the four own fields, matching equals, so equal values hash alike;
     * Tile fields are ignored.
     */
    override fun equals(other: Any?): Boolean = other is FeedContent && posterLimit == other.posterLimit &&
        feedUrl == other.feedUrl && signInPrompt == other.signInPrompt && refreshFeedOnEntry == other.refreshFeedOnEntry

    // The hash folds in the values with factor 31 in the order feedUrl, posterLimit,
    // refreshFeedOnEntry, signInPrompt. With feedUrl hash h, posterLimit 5, refreshFeedOnEntry
    // true and signInPrompt hash s, the result is 29791h + 4836 + s, wrapping on Int overflow. The
    // order differs from equals, which does not matter for consistency.
    override fun hashCode(): Int {
        var result = feedUrl.hashCode()
        result = 31 * result + posterLimit
        result = 31 * result + if (refreshFeedOnEntry) 1 else 0
        result = 31 * result + signInPrompt.hashCode()
        return result
    }

    // Shows only the four own values under the label Content, and omits position and all Tile
    // fields.
    override fun toString(): String =
        "Content(feedUrl=$feedUrl, posterlimit=$posterLimit, refreshFeedOnEntry=$refreshFeedOnEntry, signInPrompt=$signInPrompt)"
}
