/*
 * Writes a videoId and the current epoch-millisecond time as lastUpdate into a JSON builder, so
 * each invoke records the time of that call.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.JsonBuilder

class VideoLastUpdateJson(private val videoId: String) : (JsonBuilder) -> Unit {
    override fun invoke(json: JsonBuilder) {
        json.put(videoId, "videoId")
        json.put(System.currentTimeMillis(), "lastUpdate")
    }
}
