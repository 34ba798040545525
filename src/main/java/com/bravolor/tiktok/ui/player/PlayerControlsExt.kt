package com.bravolor.tiktok.ui.player

import player.PlayerState
import player.VideoData

/**
 * Hands the feed's videos to the player, restoring [playerState] once (PlayerControls is Java and
 * cannot declare the suspending member; ExoTiktokPlayer is its one implementation).
 */
suspend fun PlayerControls.submitItems(videoData: List<VideoData>, playerState: PlayerState?, playerPosition: Int?) =
    (this as ExoTiktokPlayer).submitItems(videoData, playerState, playerPosition)
