/*
 * Turns a media entity into card display data: a duration label, a title overlay height and flags
 * for blocked, podcast, sponsored and livestream content. Videos and shows supply their own
 * checks, and other entity kinds fall back to false or an empty string. Values are computed on
 * each read, so they follow later changes to the entity and the modal config.
 */
package com.bravolor.mobile.ui.cards.presenters

import android.view.View
import app.domain.catalog.ShowsEntity
import com.bravolor.mobile.ui.cards.CardConfiguration
import com.bravolor.mobile.ui.cards.CardType
import com.bravolor.sensical.data.alsazo.authorize.AuthorizeTimeUtils
import com.bravolor.sensical.domain.media.models.MediaEntity
import com.bravolor.sensical.domain.media.models.VideoEntity
import app.config.AppConfig
import java.util.concurrent.TimeUnit
import tv.sensical.android.R

/**
 * The presenter for all media cards.
 */
open class MediaCardPresenter(
    cardType: CardType,
    val mediaEntity: MediaEntity = MediaEntity(),
    val contentBlockingModal: AppConfig.FeatureSpecificConfigs.ContentBlockingModal = AppConfig.FeatureSpecificConfigs.ContentBlockingModal(),
    ageConfig: AppConfig.AgeGroupConfig.AgeConfig = AppConfig.AgeGroupConfig.AgeConfig(),
    height: Int = 0,
    width: Int = 0,
    val cornerRadius: Int = 0,
    var isPlaying: Boolean = false,
    val progress: Int = 0,
) : CardPresenter(
    cardType = cardType,
    ageConfig = ageConfig,
    height = height,
    width = width
) {
    override fun getViewClass() = cardType.cardClass

    /**
     * Two presenters are equal when card type, height, width and entity match. cornerRadius,
     * isPlaying, progress and the modal config are not compared, so presenters that differ only in
     * those count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other != null &&
                other is MediaCardPresenter &&
                cardType == other.cardType &&
                height == other.height &&
                width == other.width &&
                mediaEntity == other.mediaEntity
    }

    /**
     * Hashes exactly the four fields that equals compares, so equal presenters get equal hash
     * codes. Any field added to equals must also be added here.
     */
    override fun hashCode(): Int {
        var result = cardType.hashCode()
        result = 31 * result + mediaEntity.hashCode()
        result = 31 * result + height
        result = 31 * result + width
        return result
    }

    fun getTitleOverlayHeight(view: View): Int {
        return view.resources.getDimensionPixelSize(
            if (isGridLandscapeTileCard())
                R.dimen.grid_landscape_card_title_overlay_height
            else
                R.dimen.tile_card_title_overlay_height
        )
    }

    /**
     * True only for a tile card whose configuration is grid landscape. Every other card type uses
     * the standard tile overlay height.
     */
    private fun isGridLandscapeTileCard(): Boolean {
        if (cardType is CardType.TileCard) {
            return (cardType as CardType.TileCard).configuration == CardConfiguration.GRID_LANDSCAPE
        }
        return false
    }

    /**
     * Delegates to the entity's own check for videos and shows. Any other entity kind is never
     * blocked.
     */
    val isBlocked: Boolean
        get() = if(mediaEntity is VideoEntity) mediaEntity.isBlocked()
            else if(mediaEntity is ShowsEntity) mediaEntity.isBlocked()
            else false

    val isPodcast: Boolean
        get() = if(mediaEntity is VideoEntity) mediaEntity.isPodcast()
            else if(mediaEntity is ShowsEntity) mediaEntity.isPodcast()
            else false

    val isSponsored: Boolean
        get() = if(mediaEntity is VideoEntity) mediaEntity.isSponsored else false

    val isLivestream: Boolean
        get() = if(mediaEntity is VideoEntity) mediaEntity.isLivestream else false

    val lockTile: String
        get() = contentBlockingModal.blockedVideoText

    val lockUrlString: String
        get() = contentBlockingModal.blockedWholePlaylistImage

    val durationString: String
        get() = if (mediaEntity is VideoEntity) {
            val duration = mediaEntity.duration
            // Durations of an hour or more include hours, so 3,725,000 ms gives 1:02:05. Shorter
            // ones show only minutes and seconds, so 125,000 ms gives 2:05. Minutes and seconds
            // are taken modulo 60, which keeps each field below 60.
            if (TimeUnit.MILLISECONDS.toHours(duration) > 0) String.format(
                "%d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours((duration)),
                TimeUnit.MILLISECONDS.toMinutes((duration)) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds((duration)) % TimeUnit.MINUTES.toSeconds(1)
            ) else String.format(
                "%d:%02d",
                TimeUnit.MILLISECONDS.toMinutes((duration)) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds((duration)) % TimeUnit.MINUTES.toSeconds(1)
            )
        } else ""

    val isDurationVisible: Boolean
        get() {
            val entity = mediaEntity as? VideoEntity
            // A zero duration also hides the label, even though durationString would format it as
            // 0:00.
            val duration = entity?.let { AuthorizeTimeUtils.boxLong(it.duration) }
            // Only video entities carry a duration.
            return duration != null && duration > 0
        }

}
