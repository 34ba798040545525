package com.bravolor.alsazo.authentication

import app.model2.Bookmark
import app.model2.RecentlyWatchedItem

/**
 * Orders bookmarks newest first (by lastUpdate), so dropping the last item drops the oldest.
 */
class BookmarkOrderComparator : Comparator<Bookmark> {
    override fun compare(a: Bookmark, b: Bookmark): Int = compareValues(b.lastUpdate, a.lastUpdate)
}

/**
 * Orders recently-watched items newest first (by lastUpdate), so dropping the last item drops the
 * oldest.
 */
class RecentlyWatchedOrderComparator : Comparator<RecentlyWatchedItem> {
    override fun compare(a: RecentlyWatchedItem, b: RecentlyWatchedItem): Int = compareValues(b.lastUpdate, a.lastUpdate)
}
