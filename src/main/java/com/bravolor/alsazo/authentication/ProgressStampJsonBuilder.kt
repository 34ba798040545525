/*
 * Writes a video id and a progress value into a JsonBuilder, stamping lastUpdate with the current
 * time at each invoke, not at construction.
 */
package com.bravolor.alsazo.authentication

import com.bravolor.utils.JsonBuilder

class ProgressStampJsonBuilder(private val videoId: String, private val progress: Long) :
    (JsonBuilder) -> Unit {
    override fun invoke(json: JsonBuilder) = json.run {
        put(videoId, "videoId")
        put(progress, "progress")
        put(System.currentTimeMillis(), "lastUpdate")
    }
}
