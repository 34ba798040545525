/*
 * Models a catalog show as a MediaEntity: Gson maps JSON keys such as name,
 * key_art_horizontal_image_path and playlist_id onto its fields, and two methods classify the show
 * by its mediaType string.
 */
package app.domain.catalog

import com.bravolor.sensical.domain.media.models.MediaEntity
import java.util.Locale
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, so the class can be built with no arguments; videoCount starts at -1
 * rather than 0.
 */
data class ShowsEntity(
    @b_2("id")
    override var id: String = "",

    @b_2("name")
    override var title: String = "",

    override var subtitle: String? = "",

    override var imagePath: String? = "",

    val description: String? = "",

    val seasons: List<Season> = emptyList(),

    val sensicalBenefits: List<Benefit> = emptyList(),

    val sensicalBenefitDescription: String = "",

    @b_2("key_art_horizontal_image_path")
    val keyArtHorizontalImagePath: String? = "",

    val keyArtVerticalImagePath: String = "",

    val stillHorizontalImagePath: String = "",

    val stillVerticalImagePath: String = "",

    @b_2("key_art_square_image_path")
    val keyArtSquareImagePath: String = "",

    val heroImagePath: String = "",

    var videoCount: Int = -1,

    @b_2("startDate")
    val startDate: Long = 0L,

    @b_2("endDate")
    val endDate: Long = 0L,

    @b_2("position")
    val position: Int = 0,

    @b_2("playlist_id")
    val playlistId: String = "",

    @b_2("media_type")
    val mediaType: String? = "",

    @b_2("ages")
    val ages: List<Int> = emptyList()
) : MediaEntity() {

    /**
     * Lowercases with the default locale, so "BLOCKED" also matches; a null mediaType yields
     * false.
     */
    fun isBlocked(): Boolean = mediaType?.lowercase(Locale.getDefault()) == "blocked"

    /**
     * Same rule as isBlocked, checked against "podcast".
     */
    fun isPodcast(): Boolean = mediaType?.lowercase(Locale.getDefault()) == "podcast"
}
