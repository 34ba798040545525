/*
 * Defines the card sizes and display options. Each preset object pairs a width dimension resource
 * and a height dimension resource with title, playback and corner-radius settings, while Custom
 * takes arbitrary sizes at runtime. CardType.TileCard carries one of these configurations, and
 * presenters such as AvatarCardPresenter read width and height from it.
 */
package com.bravolor.mobile.ui.cards

import app.config.AppConfig
import tv.sensical.android.R

sealed class CardConfiguration(
    val width: Int,
    val height: Int,
    val displayTitle: Boolean = true,
    val playbackApi: AppConfig.PlaybackApi = AppConfig.PlaybackApi(),
    val cornerRadius: Int = R.dimen.default_corner_radius
) {
    /**
     * Only the size and playback settings can be chosen here, so the title stays shown and the
     * corner radius keeps the default dimension.
     */
    class Custom(width: Int, height: Int, playbackApi: AppConfig.PlaybackApi = AppConfig.PlaybackApi()) :
        CardConfiguration(width, height, playbackApi = playbackApi)

    object SWIMLANE_LANDSCAPE : CardConfiguration(
        R.dimen.default_card_landscape_width,
        R.dimen.default_card_landscape_height
    )

    object STICKERS : CardConfiguration(
        R.dimen.sticker_card_landscape_width,
        R.dimen.sticker_card_landscape_height,
        displayTitle = true
    )

    object SHOW : CardConfiguration(
        R.dimen.show_card_landscape_width,
        R.dimen.show_card_landscape_height
    )

    object GRID_LANDSCAPE : CardConfiguration(
        R.dimen.grid_card_landscape_width,
        R.dimen.grid_card_landscape_height
    )

    /**
     * Same width as SWIMLANE_LANDSCAPE, but it uses the full-card height resource.
     */
    object SWIMLANE_SEE_MORE_LANDSCAPE : CardConfiguration(
        R.dimen.default_card_landscape_width,
        R.dimen.default_full_card_landscape_height
    )

    /**
     * The only preset that hides the title.
     */
    object PLAYER_UP_NEXT : CardConfiguration(
        R.dimen.player_next_up_card_landscape_width,
        R.dimen.player_next_up_card_landscape_height,
        displayTitle = false
    )

    object FAVORITE_STICKERS : CardConfiguration(
        R.dimen.favorite_sticker_card_landscape_width,
        R.dimen.favorite_sticker_card_landscape_height
    )

    object FAVORITE_SHOW : CardConfiguration(
        R.dimen.show_card_landscape_width,
        R.dimen.show_card_landscape_height
    )

    object BLOCKED_SHOW : CardConfiguration(
        R.dimen.blocked_show_card_landscape_width,
        R.dimen.blocked_show_card_landscape_height
    )
}
