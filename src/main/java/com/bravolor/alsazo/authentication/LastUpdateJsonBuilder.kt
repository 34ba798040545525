/*
 * Fills a JsonBuilder with a recently watched item's video id and stored last-update value, under
 * videoId and lastUpdate.
 */
package com.bravolor.alsazo.authentication

import com.bravolor.utils.JsonBuilder
import app.model2.RecentlyWatchedItem

class LastUpdateJsonBuilder(private val item: RecentlyWatchedItem) : (JsonBuilder) -> Unit {
    override fun invoke(json: JsonBuilder) = json.run {
        put(item.videoId, "videoId"); put(item.lastUpdate, "lastUpdate")
    }
}
