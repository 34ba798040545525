/*
 * Base display unit for configuration content. Every constructor parameter has a default, so
 * Tile() builds a blank instance that subclasses extend. The var properties (imageUrl,
 * swimlaneSponsor, badge, pageIndex, pageCount, label, template, display texts, metadata, title,
 * image, items, menuItems, containers) may be overwritten after construction, as PlaylistContent's
 * init block does, while the val properties are fixed once built. Tile declares no equals or
 * hashCode, so tiles compare by identity unless a subclass overrides them, as FeedContent does.
 */
package app.config

open class Tile(
    val iconImageUrl: String = "",
    val backgroundImageUrl: String = "",
    val enabled: Boolean = false,
    var imageUrl: String = "",
    val brightcoveVideoId: String = "",
    val displaySubtext: String = "",
    var swimlaneSponsor: String = "",
    var badge: String? = null,
    var pageIndex: Int = -1,
    var pageCount: Int = -1,
    var label: String? = null,
    var template: Int = 11,
    val domain: String = "",
    var displayText: String = "",
    var displayTextForGuestMode: String = "",
    var metadata: Metadata = Metadata(),
    var title: String = "",
    var image: List<Image> = ArrayList(),
    var items: List<String> = ArrayList(),
    var menuItems: List<String> = ArrayList(),
    var containers: List<String> = ArrayList(),
    val container2Up: List<String> = ArrayList(),
    val container5Up: List<String> = ArrayList(),
    val container8Up: List<String> = ArrayList(),
    val stream2Up: String = "",
    val stream5Up: String = "",
    val stream8Up: String = "",
    val url2up: String = "",
    val url5up: String = "",
    val url8up: String = "",
    val epg2Up: String = "",
    val epg5Up: String = "",
    val epg8Up: String = "",
    val allowedWebDomains: List<String> = ArrayList(),
    val enableLogging: Boolean = false,
    val isLongPressEnabled: Boolean = false,
    val hideCategoryName: Boolean = false,
    val requireAuthentication: Boolean = false,
    val isLivestream: Boolean = false,
    val sponsoredTileEntry: String = "",
    val sponsoredTilePosition: Int = -1,
    val livestreamTileEntry: String = "",
    val livestreamTilePosition: Int = -1
) {

    // As a data class, Metadata has value equality, unlike Tile. A Tile built without metadata
    // gets its own default instance.
    data class Metadata(
        val id: String = "",
        val typeId: String = "",
        val typeTags: List<String> = ArrayList(),
        val typeAlias: Int = 7,
        val entryAlias: Int = 7,
        val publishedFrom: String = ""
    )

    // File description used by Tile.image and NavigationItem's icon lists; two images with equal
    // fields are equal.
    data class Image(
        val fileName: String = "",
        val size: Int = 0,
        val fileUrl: String = "",
        val mimeType: String = "",
        val fileId: String = ""
    )

}
