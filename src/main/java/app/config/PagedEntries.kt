/*
 * Pairs one page of tiles, or of nullable tiles, with its Pagination; both are empty by default.
 */
package app.config

data class PagedEntries<T : Tile?>(
    val entries: List<T> = ArrayList(),
    val pagination: Pagination = Pagination()
) {
    override fun toString(): String = "Entries(entries=$entries, pagination=$pagination)"
}
