/*
 * Builds the initial custom data object of a new profile. The birthdate is formatted as a day
 * string. The recentlyWatched and bookmarks arrays come from the caller. The parental time limit
 * starts at zero, and the history and favorites arrays start empty. The nested timeWatched and
 * parental zone objects are filled by their own builder objects through json.buildObject.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.JsonBuilder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONArray

class ProfileCreateJson constructor(
    private val dateOfBirth: Date,
    private val recentlyWatched: JSONArray,
    private val bookmarks: JSONArray
) : (JsonBuilder) -> Unit {
    override fun invoke(json: JsonBuilder) {
        // Birthdate as yyyy-MM-dd in the device's time zone
        val timeZone = Calendar.getInstance().timeZone
        // Locale.US keeps the digits ASCII whatever the device locale, and the zone set next
        // decides which calendar day an instant near midnight falls on.
        val simpleDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        simpleDateFormat.timeZone = timeZone
        json.put(simpleDateFormat.format(dateOfBirth), "birthdate")
        json.put(0, "parentalTimeLimit")
        json.put(json.buildObject(EmptyProgressJsonBuilder), "timeWatched")
        json.put(recentlyWatched, "recentlyWatched_v2")
        json.put(bookmarks, "bookmarks_v2")
        json.put(JSONArray(), "watchHistory")
        json.put(JSONArray(), "liveHistory")
        json.put(JSONArray(), "showsWatched")
        // Weekly and monthly objects start identical, with zero counters and empty arrays.
        json.put(json.buildObject(ParentalZoneWeeklyJson), "parentalZoneWeekly")
        json.put(json.buildObject(ParentalZoneMonthlyJson), "parentalZoneMonthly")
        json.put(JSONArray(), "showsFavorites")
        json.put(JSONArray(), "topicsFavorites")
        json.put(JSONArray(), "videoFavorites")
        json.put(JSONArray(), "podcastsFavorites")
        json.put(JSONArray(), "podcastsEpisodesFavorites")
    }
}
