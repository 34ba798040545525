/*
 * Writes one video's progress entry with the given id and progress, plus lastUpdate as current
 * epoch milliseconds at invocation.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.JsonBuilder

class VideoProgressJson constructor(
    private val videoId: String,
    private val progress: Long
) : (JsonBuilder) -> Unit {
    override fun invoke(json: JsonBuilder) {
        json.put(videoId, "videoId")
        json.put(progress, "progress")
        json.put(System.currentTimeMillis(), "lastUpdate")
    }
}
