/*
 * Maps a Firestore show or podcast document onto a Kotlin object, with the nested Seasons and
 * SensicalBenefits types describing list entries inside it. The document ID fills _id, and each
 * o_2 (PropertyName) annotation ties a property to its snake_case Firestore field.
 */
package com.bravolor.sensical.data.media.models

import androidx.annotation.Keep
import com.google.firebase.Timestamp as g
import com.google.firebase.firestore.DocumentId
import com.google.firebase.firestore.PropertyName as o_2

@Keep
data class FirestoreShows(
    @DocumentId
    val _id: String = "",
    @o_2("description")
    val description: String = "",
    @o_2("hero_banner_image_path")
    val hero_banner_image_path: String? = "",
    @o_2("key_art_horizontal_image_path")
    val key_art_horizontal_image_path: String? = "",
    @o_2("key_art_vertical_image_path")
    val key_art_vertical_image_path: String? = "",
    @o_2("key_art_square_image_path")
    val key_art_square_image_path: String? = "",
    @o_2("logo_image_path")
    val logo_image_path: String? = "",
    @o_2("name")
    val name: String = "",
    @o_2("seasons")
    val seasons: List<Seasons>? = listOf(),
    @o_2("sensical_benefits")
    val sensical_benefits: List<SensicalBenefits>? = listOf(),
    @o_2("still_horizontal_image_path")
    val still_horizontal_image_path: String? = "",
    @o_2("still_vertical_image_path")
    val still_vertical_image_path: String? = "",
    @o_2("why_sensical")
    val why_sensical: String? = "",    @o_2("start_date")
    val start_date: g = g.now(),
    @o_2("end_date")
    val end_date: g = g.now(),
    @o_2("position")
    val position: Int = 0,
    @o_2("playlist_id")
    val playlist_id: String? = "",
    @o_2("media_type")
    val media_type: String? = "",
    @o_2("ages")
    val ages: List<Int> = listOf()


) {
    /**
     * Season dates stay as raw strings and are not parsed into Timestamps like the top-level
     * dates.
     */
    @Keep
    data class Seasons(
        @o_2("id")
        val id: String = "",
        @o_2("season_number")
        val season_number: Int = 0,
        @o_2("start_date")
        val start_date: String = "",
        @o_2("end_date")
        val end_date: String = ""
    )

    @Keep
    data class SensicalBenefits(
        @o_2("name")
        val name: String = "",
        @o_2("tag")
        val tag: String = ""
    )

    /**
     * Collection names and field keys as plain strings for building Firestore queries.
     */
    companion object {
        const val POSITION = "position"
        const val HIDE = "hide"
        const val COLLECTION_NAME_SHOWS = "shows"
        const val COLLECTION_NAME_PODCASTS = "podcast-shows"
        const val AGES = "ages"
        const val NAME_SEARCH = "name_search"
    }

    /**
     * A null media_type gives false. The check ignores case, so "Podcast" gives true.
     */
    fun isPodcast(): Boolean = media_type?.lowercase() == "podcast"
}
