/*
 * Fills a parental zone weekly object with zeroed time counters and empty benefits and topics
 * arrays, for buildObject.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.JsonBuilder
import org.json.JSONArray

object ParentalZoneWeeklyJson : (JsonBuilder) -> Unit {
    override fun invoke(json: JsonBuilder) {
        json.put(0, "totalTimeWatched")
        json.put(0, "timeWatchedDifference")
        json.put(JSONArray(), "benefits")
        json.put(JSONArray(), "topics")
    }
}
