/*
 * Models one hero document read from Firestore, whose reflection-based mapper fills each property
 * from the field named in its PropertyName annotation. Every property has a default, which gives
 * Kotlin a no-argument constructor, so a missing field keeps its default; a missing start_date or
 * end_date becomes the time of construction. _id is filled from the document's own id rather than
 * from a field.
 */
package com.bravolor.sensical.data.media.models

import androidx.annotation.Keep
import com.google.firebase.Timestamp as g
import com.google.firebase.firestore.DocumentId
import com.google.firebase.firestore.PropertyName as o_2

/**
 * Keep stops shrinking from removing or renaming members that the mapper looks up by name.
 */
@Keep
data class FirestoreHero(
    @DocumentId
    val _id: String = "",
    @o_2("description")
    val description: String? = "",
    @o_2("hero_banner_image_path")
    val hero_banner_image_path: String? = "",
    @o_2("key_art_horizontal_image_path")
    val key_art_horizontal_image_path: String? = "",
    @o_2("key_art_vertical_image_path")
    val key_art_vertical_image_path: String? = "",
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
    val why_sensical: String? = "",
    @o_2("start_date")
    val start_date: g = g.now(),
    @o_2("end_date")
    val end_date: g = g.now(),
    @o_2("playlist_id")
    val playlist_id: String = "",
    @o_2("media_type")
    val media_type: String? = "",
) {
    /**
     * Field-name strings with no matching property here, so reads never fill them.
     */
    companion object {
        const val HIDE = "hide"
        const val POSITION = "position"
        const val NAME_SEARCH = "name_search"
    }

    /**
     * Mapped from each map in the seasons array; its dates are plain strings, unlike the parent's
     * Timestamps.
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

    /**
     * A missing name or tag reads as an empty string.
     */
    @Keep
    data class SensicalBenefits(
        @o_2("name")
        val name: String = "",
        @o_2("tag")
        val tag: String = ""
    )
}
