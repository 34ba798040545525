/*
 * Serializable holder for one video id, exposed as a map keyed by event field in which a null id
 * is stored as an empty string.
 */
package app.model

import analytics3.EventField
import java.io.Serializable

data class RecentlyWatchedModel(private val videoId: String?): Serializable{

    private val data: Map<EventField, String>

    init {
        data = mapOf(
            Pair(EventField.VideoId, videoId ?: "")
        )
    }

    override fun toString(): String {
        return "RecentlyWatchedModel(videoId=$videoId)"
    }

    fun getData(): Map<EventField, String> = data
}
