/*
 * Applies a tap on a video either to the player or to the tapped item, and returns a TapResult
 * holding an icon, the tap type and a flag. Types 1 to 5 handle play/pause, mute, open details,
 * like and cloud. Any other type returns icon 0 with false.
 */
package com.bravolor.mobile.layout.tiktok

import model.TapResult
import player.VideoClickEffect
import tv.sensical.android.R
import analytics3.TrackingEvent

class TapResultHandler(private val viewModel: TiktokViewModel) {
  suspend fun handle(clickEffect: VideoClickEffect): TapResult {
    // Throws IllegalArgumentException whenever no player exists yet, for every tap type, including
    // those that never touch the player.
    val player = requireNotNull(viewModel.state.value.appPlayer)
    val event = clickEffect.clickEvent

    return when (event.type) {
      // play / pause
      1 -> {
        return if (player.playerState.isPlaying) {
          viewModel.trackEvent(TrackingEvent.PageInteractionEvent.TiktokPaused)
          player.pause()
          TapResult(R.drawable.pause, event.type, false)
        } else {
          viewModel.trackEvent(TrackingEvent.PageInteractionEvent.TiktokPlayed)
          player.play()
          TapResult(R.drawable.play, event.type, false)
        }
      }
      // mute / unmute
      2 -> {
        val isMuted = player.isMuted
        // The player and the isMuted LiveData both get the negated value. The icon comes from the
        // old value, so a tap while muted shows volume.
        player.isMuted = !isMuted
        viewModel.isMuted.value = !isMuted
        TapResult(if (isMuted) R.drawable.volume else R.drawable.mute, event.type, false)
      }
      // open details of the tapped video
      3 -> {
        // Publishing the guid through singleEvent lets an observer open the details. This throws
        // if videoData or the guid is null, or if the position is out of range.
        viewModel.singleEvent.value = viewModel.state.value.videoData!![event.position].guid!!
        TapResult(0, event.type, false)
      }
      // like toggle; the result flag is the new state, tracking uses the previous one
      4 -> {
        // A null isFavoriteSelected counts as false. Example: if the flag was false, it becomes
        // true, nothing is tracked, the icon is hearts and the result flag is true. If the flag
        // was true, it becomes false, VideoLiked is tracked, the icon is outlineheart and the
        // result flag is false.
        val wasSelected = if (viewModel.state.value.videoData != null) {
          val selected = viewModel.state.value.videoData!![event.position].isFavoriteSelected == true
          viewModel.state.value.videoData!![event.position].isFavoriteSelected = !selected
          selected
        } else {
          false
        }
        if (wasSelected) {
          viewModel.trackEvent(TrackingEvent.PageInteractionEvent.VideoLiked)
        }
        TapResult(if (viewModel.state.value.videoData?.let { it[event.position] }?.isFavoriteSelected == true) R.drawable.hearts else R.drawable.outlineheart, event.type, !wasSelected)
      }
      // cloud toggle; the result flag is the new state, tracking uses the previous one
      5 -> {
        // This is the same toggle on isCloudSelected. BlurbClicked is tracked only on a tap that
        // clears a flag that was set before.
        val wasSelected = if (viewModel.state.value.videoData != null) {
          val selected = viewModel.state.value.videoData!![event.position].isCloudSelected == true
          viewModel.state.value.videoData!![event.position].isCloudSelected = !selected
          selected
        } else {
          false
        }
        if (wasSelected) {
          viewModel.trackEvent(TrackingEvent.PageInteractionEvent.BlurbClicked)
        }
        TapResult(if (viewModel.state.value.videoData?.let { it[event.position] }?.isCloudSelected == true) R.drawable.cloudfilled else R.drawable.cloudoutlined, event.type, !wasSelected)
      }
      else -> TapResult(0, event.type, false)
    }
  }
}
