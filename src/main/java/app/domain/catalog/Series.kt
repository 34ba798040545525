/*
 * Models a series as a MediaEntity: shared fields go to the base class, while description,
 * seasons, benefit list and text, hero image, start and end times, playlist id and media type stay
 * private behind getters.
 */
package app.domain.catalog

import com.bravolor.sensical.domain.media.models.MediaEntity

class Series(
        id: String,
        title: String,
        imagePath: String?,
        private val description: String?,
        private val seasons: List<Season>?,
        private val sensicalBenefits: List<Benefit>?,
        private val sensicalBenefitDescription: String?,
        private val heroImagePath: String?,
        private val startDate: Long,
        private val endDate: Long,
        private val playlistId: String,
        private val mediaType: String?) : MediaEntity()
{
        /**
         * The base is built with no arguments, so id, title and image are assigned here, and
         * subtitle is set to an empty string because the constructor takes none.
         */
        init
        {
                super.id = id
                super.subtitle = ""
                super.imagePath = imagePath
                super.title = title
        }

        //////////////////////////////////////////////////////////////////////
        ////  FIELDS
        //////////////////////////////////////////////////////////////////////

        private var videoCount: Int = -1

        //////////////////////////////////////////////////////////////////////
        ////  ACCESSORS
        //////////////////////////////////////////////////////////////////////

        fun getEndDate(): Long { return endDate }
        fun getHeroImagePath(): String? { return heroImagePath }
        fun getMediaType(): String? { return mediaType }
        fun getPlaylistId(): String { return playlistId }
        fun getSeasons(): List<Season>? { return seasons }
        fun getSensicalBenefitDescription(): String? { return sensicalBenefitDescription }
        fun getSensicalBenefits(): List<Benefit>? { return sensicalBenefits }
        fun getDescription(): String? { return description }
        fun getStartDate(): Long { return startDate }
        fun getVideoCount(): Int { return videoCount }
}
