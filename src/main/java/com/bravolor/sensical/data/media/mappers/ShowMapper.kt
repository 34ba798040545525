package com.bravolor.sensical.data.media.mappers

import androidx.lifecycle.y0_2
import app.domain.catalog.Benefit
import app.domain.catalog.Season
import app.domain.catalog.ShowsEntity
import com.bravolor.sensical.data.media.models.FirestoreShows

/**
 * Maps one show. ShowListMapper repeats these fields per item and also sets startDate, endDate and
 * position, which stay at their defaults here.
 */
object ShowMapper: Function1<FirestoreShows, ShowsEntity> {
    override fun invoke(firestoreShow: FirestoreShows): ShowsEntity {
        // description is always empty, and the Firestore text goes to longDescription. allImage
        // uses square art for podcasts and horizontal art otherwise. Unlike the other image
        // fields, it has no empty-string fallback.
        return ShowsEntity(
            id = firestoreShow._id,
            description = "",
            name = firestoreShow.name,
            allImage = if (firestoreShow.isPodcast) firestoreShow.key_art_square_image_path else firestoreShow.key_art_horizontal_image_path,
            longDescription = firestoreShow.description,
            seasons = firestoreShow.seasons?.map { season ->
                Season(
                    number = season.season_number,
                    startDate = y0_2.s(y0_2.l, season.start_date,"yyyy-MM-dd'T'HH:mm:ss").seconds,
                    endDate = y0_2.s(y0_2.l, season.end_date,"yyyy-MM-dd'T'HH:mm:ss").seconds.toLong(),
                    id = season.id
                )
            } ?: emptyList(),
            sensicalBenefits = firestoreShow.sensical_benefits?.map { benefit ->
                Benefit(name = benefit.name, tag = benefit.tag)
            } ?: emptyList(),
            whySensical = firestoreShow.why_sensical ?: "",
            portraitImage = firestoreShow.key_art_horizontal_image_path ?: "",
            landscapeImage = firestoreShow.key_art_vertical_image_path ?: "",
            portraitThumb = firestoreShow.still_horizontal_image_path ?: "",
            landscapeThumb = firestoreShow.still_vertical_image_path ?: "",
            squareImage = firestoreShow.key_art_square_image_path ?: "",
            squareThumb = firestoreShow.key_art_horizontal_image_path ?: "",
            playlistId = firestoreShow.playlist_id ?: "",
            mediaType = firestoreShow.media_type,
            ages = firestoreShow.ages
        )
    }
}
