/*
 * Playlist tile built from an existing Tile plus playback and paging settings. It starts as a
 * default Tile and then copies selected display values from the source.
 */
package app.config

class PlaylistContent(tile: Tile,
                      val autoPlay: Boolean,
                      val shuffle: Boolean,
                      val playlistId: String,
                      val pageIndex2: Int,
                      val fsCollectionName: String,
                      val itemCount: Int,
                      val itemLimit: Int, items: List<String>) : Tile() {
    /**
     * items comes from its own parameter, not from tile.items. Fields that are not copied, such as
     * domain, imageUrl, image and menuItems, stay at Tile's defaults.
     */
    init {
        // Take over the display settings of the source tile
        template = tile.template
        displayText = tile.displayText
        displayTextForGuestMode = tile.displayTextForGuestMode
        metadata = tile.metadata
        title = tile.title
        this.items = items
        swimlaneSponsor = tile.swimlaneSponsor
        label = tile.label
        pageCount = tile.pageCount
        badge = tile.badge
        pageIndex = tile.pageIndex
    }
}
