/*
 * Writes a video id into a JsonBuilder, with lastUpdate set to the clock time at the moment of
 * invocation.
 */
package com.bravolor.alsazo.authentication

import com.bravolor.utils.JsonBuilder

class VideoStampJsonBuilder(private val videoId: String) : (JsonBuilder) -> Unit {
    override fun invoke(json: JsonBuilder) = json.run {
        put(videoId, "videoId"); put(System.currentTimeMillis(), "lastUpdate")
    }
}
