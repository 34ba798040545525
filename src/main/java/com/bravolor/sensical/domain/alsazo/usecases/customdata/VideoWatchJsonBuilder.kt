/*
 * Writes videoId, startWatch and endWatch into the given JsonBuilder, so an instance can be passed
 * wherever a (JsonBuilder) -> Unit is taken.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.JsonBuilder

class VideoWatchJsonBuilder(
    private val startWatch: Long,
    private val endWatch: Long,
    private val videoId: String,
) : (JsonBuilder) -> Unit {

    override fun invoke(builder: JsonBuilder) {
        builder.put(videoId, "videoId")
        builder.put(startWatch, "startWatch")
        builder.put(endWatch, "endWatch")
    }
}
