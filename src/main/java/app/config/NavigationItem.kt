/*
 * Navigation entry that is itself a Tile. It adds a page string, an optional action Tile that can
 * be reassigned after construction, and three Tile.Image lists for plain, selected and focused
 * icons. Tile's enabled, enableLogging, isLongPressEnabled, badge, pageIndex, pageCount and label
 * receive no argument, so enabled stays false, the page values start at -1, and badge and label
 * start as null. Neither this class nor Tile declares equals or hashCode, so two items compare by
 * identity.
 */
package app.config

/**
 * actionData is only a constructor argument and is never stored. The remaining parameters are the
 * Tile's, handed to it unchanged.
 */
class NavigationItem(
    actionData: String,
    val page: String,
    var action: Tile? = null,
    val icon: List<Tile.Image>,
    val iconSelected: List<Tile.Image>,
    val iconFocused: List<Tile.Image>,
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
    livestreamTileEntry = livestreamTileEntry, livestreamTilePosition = livestreamTilePosition
) {
    // Passes blank actionData and page and three empty icon lists. Unlike the primary
    // constructor's null default, it supplies a fresh default Tile as the action, so action is
    // non-null until something reassigns it.
    constructor() : this(
        "",
        "",
        Tile(),
        ArrayList(),
        ArrayList(),
        ArrayList()
    )
}
