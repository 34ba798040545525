/*
 * Copies a bookmark's videoId, progress and lastUpdate into a JsonBuilder under the same key
 * names, keeping the bookmark's own timestamp.
 */
package com.bravolor.alsazo.authentication

import com.bravolor.utils.JsonBuilder
import app.model2.Bookmark

class VideoProgressJsonBuilder(private val bookmark: Bookmark) : (JsonBuilder) -> Unit {
    override fun invoke(json: JsonBuilder) = json.run {
        put(bookmark.videoId, "videoId"); put(bookmark.progress, "progress"); put(bookmark.lastUpdate, "lastUpdate")
    }
}
