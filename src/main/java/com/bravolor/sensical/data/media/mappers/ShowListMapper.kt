package com.bravolor.sensical.data.media.mappers

import androidx.lifecycle.y0_2
import app.domain.catalog.Benefit
import app.domain.catalog.Season
import app.domain.catalog.ShowsEntity
import com.bravolor.sensical.data.media.models.FirestoreShows

/**
 * Keep these field mappings in step with ShowMapper, which maps the same fields for a single show
 * apart from dates and position.
 */
object ShowListMapper : Function1<List<FirestoreShows>, List<ShowsEntity>> {
    override fun invoke(firestoreShows: List<FirestoreShows>): List<ShowsEntity> {
        // Nothing is filtered by date, unlike HeroListMapper. Output order and count match the
        // input, and an empty list yields an empty list.
        return firestoreShows.map {
            // startDate and endDate are multiplied by 1000, so 1,700 becomes 1,700,000. A null
            // playlist_id becomes an empty string.
            ShowsEntity(
                id = it._id,
                description = "",
                name = it.name,
                allImage = if (it.isPodcast) it.key_art_square_image_path else it.key_art_horizontal_image_path,
                longDescription = it.description,
                seasons = it.seasons?.map { season ->
                    Season(
                        number = season.season_number,
                        startDate = y0_2.s(y0_2.l, season.start_date,"yyyy-MM-dd'T'HH:mm:ss").seconds,
                        endDate = y0_2.s(y0_2.l, season.end_date,"yyyy-MM-dd'T'HH:mm:ss").seconds.toLong(),
                        id = season.id
                    )
                } ?: emptyList(),
                sensicalBenefits = it.sensical_benefits?.map { benefit ->
                    Benefit(name = benefit.name, tag = benefit.tag)
                } ?: emptyList(),
                whySensical = it.why_sensical ?: "",
                portraitImage = it.key_art_horizontal_image_path ?: "",
                landscapeImage = it.key_art_vertical_image_path ?: "",
                portraitThumb = it.still_horizontal_image_path ?: "",
                landscapeThumb = it.still_vertical_image_path ?: "",
                squareImage = it.key_art_square_image_path ?: "",
                squareThumb = it.key_art_horizontal_image_path ?: "",
                startDate = 1000 * it.start_date.l,
                endDate = 1000 * it.end_date.l,
                position = it.position,
                playlistId = it.playlist_id ?: "",
                mediaType = it.media_type,
                ages = it.ages
            )
        }
    }
}
