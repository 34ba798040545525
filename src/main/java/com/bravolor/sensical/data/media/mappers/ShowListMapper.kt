/*
 * Maps each Firestore show to a ShowsEntity, keeping the list order and dropping nothing by date.
 * It sets the same fields as ShowMapper and also sets startDate, endDate and position. Seasons and
 * benefits map one to one, and a null list becomes empty.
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
 * As a Function1 object, it can be invoked as ShowListMapper(list) or passed as a function value.
 */
object ShowListMapper : Function1<List<FirestoreShows>, List<ShowsEntity>> {
    override fun invoke(firestoreShows: List<FirestoreShows>): List<ShowsEntity> {
        // Season dates use their own SimpleDateFormat in the default locale and time zone. A parse
        // failure gives the current time, and the value stays in seconds. Show dates are 1000
        // times .seconds, so seconds 90 becomes 90,000.
        return firestoreShows.map {
            // subtitle is always empty. imagePath takes square art when isPodcast() is true and
            // horizontal art otherwise, with no empty fallback. description and ages pass through
            // unchanged, while the other image paths, playlistId and why_sensical turn null into
            // an empty string.
            ShowsEntity(
                id = it._id,
                subtitle = "",
                title = it.name,
                imagePath = if (it.isPodcast()) it.key_art_square_image_path else it.key_art_horizontal_image_path,
                description = it.description,
                seasons = it.seasons?.map { season ->
                    Season(
                        number = season.season_number,
                        startDate = Timestamp(runCatching { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(season.start_date) }.getOrNull() ?: Date()).seconds,
                        endDate = Timestamp(runCatching { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(season.end_date) }.getOrNull() ?: Date()).seconds.toLong(),
                        id = season.id
                    )
                } ?: emptyList(),
                sensicalBenefits = it.sensical_benefits?.map { benefit ->
                    Benefit(name = benefit.name, id = benefit.tag)
                } ?: emptyList(),
                sensicalBenefitDescription = it.why_sensical ?: "",
                keyArtHorizontalImagePath = it.key_art_horizontal_image_path ?: "",
                keyArtVerticalImagePath = it.key_art_vertical_image_path ?: "",
                stillHorizontalImagePath = it.still_horizontal_image_path ?: "",
                stillVerticalImagePath = it.still_vertical_image_path ?: "",
                keyArtSquareImagePath = it.key_art_square_image_path ?: "",
                heroImagePath = it.key_art_horizontal_image_path ?: "",
                startDate = 1000 * it.start_date.seconds,
                endDate = 1000 * it.end_date.seconds,
                position = it.position,
                playlistId = it.playlist_id ?: "",
                mediaType = it.media_type,
                ages = it.ages
            )
        }
    }
}
