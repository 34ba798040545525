/*
 * Turns Firestore hero records into Series, then keeps only the series whose start and end enclose
 * the current time. Mapping runs first and converts each hero's start_date and end_date into
 * milliseconds. The filter then compares them with System.currentTimeMillis().
 */
package com.bravolor.sensical.data.media.mappers

import com.google.firebase.Timestamp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.domain.catalog.Benefit
import app.domain.catalog.Season
import app.domain.catalog.Series
import com.bravolor.sensical.data.media.models.FirestoreHero

/**
 * As a Function1 object, it can be called as HeroListMapper(list) or passed wherever a
 * list-to-list function is expected.
 */
object HeroListMapper : Function1<List<FirestoreHero>, List<Series>> {
    /**
     * Season dates are parsed in the default locale and time zone, and text that fails to parse
     * becomes the current time. They stay in whole seconds. Series dates are 1000 times .seconds,
     * so seconds 90 gives 90,000.
     */
    override fun invoke(firestoreHero: List<FirestoreHero>): List<Series> {


        // A null description, seasons, benefits or why_sensical becomes an empty value.
        // imagePath and heroImagePath both take the horizontal key art path.
        val series = firestoreHero.map { hero ->
            Series (
                id = hero._id,
                description = hero.description ?: "",
                title = hero.name,
                imagePath = hero.key_art_horizontal_image_path ?: "",
                seasons = hero.seasons?.map { season ->
                    Season(
                        number = season.season_number,
                        startDate = Timestamp(runCatching { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(season.start_date) }.getOrNull() ?: Date()).seconds ,
                        endDate = Timestamp(runCatching { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(season.end_date) }.getOrNull() ?: Date()).seconds.toLong(),
                        id = season.id
                    )
                } ?: emptyList(),
                sensicalBenefits = hero.sensical_benefits?.map { benefit ->
                    Benefit(name = benefit.name, id = benefit.tag)
                } ?: emptyList(),
                sensicalBenefitDescription = hero.why_sensical ?: "",
                heroImagePath = hero.key_art_horizontal_image_path ?: "",
                startDate = 1000 * hero.start_date.seconds,
                endDate = 1000 * hero.end_date.seconds,
                playlistId = hero.playlist_id,
                mediaType = hero.media_type
            )
        }

        // Both bounds are strict. With start 90,000 and end 180,000, a clock of 120,000 keeps the
        // series, while a clock of 90,000 or 180,000 drops it.
        return series.filter {
            it.getStartDate() < System.currentTimeMillis() && System.currentTimeMillis() < it.getEndDate()
        }
    }
}
