/*
 * Serializable record of a video id with its start and end times. Construction builds a
 * three-entry map keyed by event field once. Nulls become empty strings in that map, while
 * toString prints them as null.
 */
package app.model

import analytics3.EventField
import java.io.Serializable

data class WatchHistoryModel(
    private val videoId: String?,
    private val startTime: String?,
    private val endTime: String?
) : Serializable {

    private val data: Map<EventField, String>

    init {
        data = mapOf(
            Pair(EventField.VideoId, videoId ?: ""),
            Pair(EventField.StartTime, startTime ?: ""),
            Pair(EventField.EndTime, endTime ?: ""),
        )
    }

    override fun toString(): String {
        return "WatchHistoryModel(videoId=$videoId, startTime=$startTime, endTime=$endTime)"
    }

    fun getData(): Map<EventField, String> = data

}
