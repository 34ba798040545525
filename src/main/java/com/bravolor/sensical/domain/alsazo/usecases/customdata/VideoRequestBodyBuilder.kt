/*
 * A function object that fills a JsonBuilder with the stored video id and the current time in
 * milliseconds as lastUpdate.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.JsonBuilder

class VideoRequestBodyBuilder(
    private val videoId: String
) : (JsonBuilder) -> Unit {
    override fun invoke(json: JsonBuilder) {
        json.run {
            put(this@VideoRequestBodyBuilder.videoId, "videoId")
            put(System.currentTimeMillis(), "lastUpdate")
        }
    }
}
