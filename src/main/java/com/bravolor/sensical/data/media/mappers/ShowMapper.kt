/*
 * Converts one Firestore show into a ShowsEntity field by field. Season and benefit lists map one
 * to one, and a null list becomes empty. Unlike ShowListMapper, it sets no startDate, endDate or
 * position, so those take the ShowsEntity defaults.
 */
package com.bravolor.sensical.data.media.mappers

import com.google.firebase.Timestamp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.domain.catalog.Benefit
import app.domain.catalog.Season
import app.domain.catalog.ShowsEntity
import com.bravolor.sensical.data.media.models.FirestoreShows

/**
 * Because it is a Function1 object, it can be passed straight to map over a list of
 * FirestoreShows.
 */
object ShowMapper: Function1<FirestoreShows, ShowsEntity> {
    /**
     * Each season creates a SimpleDateFormat with pattern yyyy-MM-dd'T'HH:mm:ss in the default
     * locale and time zone. Text that fails to parse yields the current time, and
     * Timestamp.seconds drops the milliseconds, so 90,500 ms becomes 90. why_sensical, playlistId
     * and every image path other than imagePath fall back to empty strings.
     */
    override fun invoke(firestoreShow: FirestoreShows): ShowsEntity {
        // subtitle is always empty, and the Firestore text goes to description. imagePath
        // uses square art for podcasts and horizontal art otherwise. Unlike the other image
        // fields, it has no empty-string fallback.
        return ShowsEntity(
            id = firestoreShow._id,
            subtitle = "",
            title = firestoreShow.name,
            imagePath = if (firestoreShow.isPodcast()) firestoreShow.key_art_square_image_path else firestoreShow.key_art_horizontal_image_path,
            description = firestoreShow.description,
            seasons = firestoreShow.seasons?.map { season ->
                Season(
                    number = season.season_number,
                    startDate = Timestamp(runCatching { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(season.start_date) }.getOrNull() ?: Date()).seconds,
                    endDate = Timestamp(runCatching { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(season.end_date) }.getOrNull() ?: Date()).seconds.toLong(),
                    id = season.id
                )
            } ?: emptyList(),
            sensicalBenefits = firestoreShow.sensical_benefits?.map { benefit ->
                Benefit(name = benefit.name, id = benefit.tag)
            } ?: emptyList(),
            sensicalBenefitDescription = firestoreShow.why_sensical ?: "",
            keyArtHorizontalImagePath = firestoreShow.key_art_horizontal_image_path ?: "",
            keyArtVerticalImagePath = firestoreShow.key_art_vertical_image_path ?: "",
            stillHorizontalImagePath = firestoreShow.still_horizontal_image_path ?: "",
            stillVerticalImagePath = firestoreShow.still_vertical_image_path ?: "",
            keyArtSquareImagePath = firestoreShow.key_art_square_image_path ?: "",
            heroImagePath = firestoreShow.key_art_horizontal_image_path ?: "",
            playlistId = firestoreShow.playlist_id ?: "",
            mediaType = firestoreShow.media_type,
            ages = firestoreShow.ages
        )
    }
}
