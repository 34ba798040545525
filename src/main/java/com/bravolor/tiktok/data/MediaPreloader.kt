package com.bravolor.tiktok.data

import com.google.android.exoplayer2.ExoPlayer
import player.VideoData

/** Brings the player's playlist in line with the feed items (suspending; see DiffingVideoDataUpdater). */
interface MediaPreloader {
    suspend fun update(player: ExoPlayer, items: List<VideoData>)
}
