/*
 * Describes one video as read by Gson: @SerializedName maps JSON keys such as name and thumbnail
 * onto the MediaEntity overrides title and imagePath. Nested Source, TextTracks and CustomFields
 * objects hold playback renditions, text tracks and show metadata. The blocked and podcast checks
 * read only CustomFields.mediaType.
 */
package com.bravolor.sensical.domain.media.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class VideoEntity(
    @SerializedName("id") override var id: String = "",

    @SerializedName("name") override var title: String = "",
    @SerializedName("subtitle") override var subtitle: String? = "",
    @SerializedName("thumbnail") override var imagePath: String? = "",

    val accountId: String? = "",
    @SerializedName("reference_id") val referenceId: String = "",
    val description: String? = "",
    val longDescription: String? = "",
    val duration: Long = 0,
    val economics: String? = "",
    val link: String? = "",
    val ad_keys: String? = "",
    val type: String? = "",
    val episodeNumber: Int = 0,
    var rowIndex: Int = 0,
    val sources: List<Source> = listOf(),
    val textTracks: List<TextTracks> = listOf(),
    @SerializedName("custom_fields") val customFields: CustomFields = CustomFields(),
    val tags: List<String> = listOf(),
    var isLivestream: Boolean = false,
    var isSponsored: Boolean = false
) : MediaEntity() {

    /**
     * mediaType is lowercased before comparing, so "Blocked" and "BLOCKED" both match; an empty
     * mediaType makes both checks false.
     */
    fun isBlocked() = customFields.mediaType.lowercase() == "blocked"
    fun isPodcast() = customFields.mediaType.lowercase() == "podcast"


    /**
     * One playable rendition of the video; Serializable lets it travel with the entity through
     * Java serialization.
     */
    data class Source(
        val type: String = "",
        val src: String = "",
        val vMap: String = "",
        val duration: Int = 0,
        val container: String = "",
        val codec: String = ""
    ) : Serializable {}

    /**
     * Every field here is nullable, so readers must handle null as well as the empty default.
     */
    data class TextTracks(
        val mimeType: String? = "",
        val default: String? = "",
        val sources: List<Source>? = listOf(),
        val src: String? = "",
        val label: String? = "",
        val id: String? = "",
        val kind: String? = "",
        val srcLang: String? = ""
    ) : Serializable

    /**
     * Holds metadata read from the custom_fields object; mediaType drives isBlocked and isPodcast.
     */
    data class CustomFields(
        val showId: String = "",
        @SerializedName("episode_key_art_horizontal") val keyArtHorizontalImagePath: String = "",
        @SerializedName("episode_key_art_square") val keyArtSquareImagePath: String = "",
        @SerializedName("subtitle") val subtitle: String = "",
        @SerializedName("media_type") val mediaType: String = "",
        @SerializedName("season_id") val seasonId: String = "",
        @SerializedName("guid") val guid: String = "",
        @SerializedName("parent_series_id") val parent_series_id: String = "",
    ) : Serializable {
        /**
         * The argument replaces mediaType, while seasonId and every other field are copied
         * unchanged; arguments are positional, so adding or reordering a constructor field means
         * updating this call.
         */
        fun copyWithSeasonId(mediaType: String) = CustomFields(
            showId, keyArtHorizontalImagePath, keyArtSquareImagePath,
            subtitle, mediaType, seasonId, guid, parent_series_id
        )
    }
}
