/*
 * A reusable JsonBuilder block that writes the given video id under the key id.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.JsonBuilder

class ShowViewJson(private val videoId: String) : (JsonBuilder) -> Unit {
    override fun invoke(json: JsonBuilder) {
        json.put(videoId, "id")
        // The timestamp is read on each invoke, not at construction.
        json.put(System.currentTimeMillis(), "displayTime")
    }
}
