package com.bravolor.sensical.data.media.mappers

import androidx.lifecycle.y0_2
import app.domain.catalog.Benefit
import app.domain.catalog.Season
import app.domain.catalog.Series
import com.bravolor.sensical.data.media.models.FirestoreHero

object HeroListMapper : Function1<List<FirestoreHero>, List<Series>> {
    override fun invoke(firestoreHero: List<FirestoreHero>): List<Series> {


        // A null description, seasons, benefits or why_sensical becomes an empty value.
        // portraitImage and portraitVideo both take the horizontal key art path.
        val series = firestoreHero.map { hero ->
            Series (
                id = hero._id,
                description = hero.description ?: "",
                name = hero.name,
                portraitImage = hero.key_art_horizontal_image_path ?: "",
                seasons = hero.seasons?.map { season ->
                    Season(
                        number = season.season_number,
                        startDate = y0_2.s(y0_2.l, season.start_date,"yyyy-MM-dd'T'HH:mm:ss").seconds ,
                        endDate = y0_2.s(y0_2.l, season.end_date,"yyyy-MM-dd'T'HH:mm:ss").seconds.toLong(),
                        id = season.id
                    )
                } ?: emptyList(),
                sensicalBenefits = hero.sensical_benefits?.map { benefit ->
                    Benefit(name = benefit.name, tag = benefit.tag)
                } ?: emptyList(),
                whySensical = hero.why_sensical ?: "",
                portraitVideo = hero.key_art_horizontal_image_path ?: "",
                startDate = 1000 * hero.start_date.l,
                endDate = 1000 * hero.end_date.l,
                playlistId = hero.playlist_id,
                mediaType = hero.media_type
            )
        }

        // startDate and endDate were multiplied by 1000 above, for example 5 becomes 5000, so they
        // share units with currentTimeMillis.
        return series.filter {
            // Both bounds are exclusive, so a hero whose start equals the current time is dropped.
            // The clock is read twice, so the two checks can see slightly different times.
            it.startDate < System.currentTimeMillis() && System.currentTimeMillis() < it.endDate
        }
    }
}
