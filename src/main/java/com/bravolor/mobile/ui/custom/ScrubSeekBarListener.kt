/*
 * Handles scrubbing on the seek bar. A drag start reports SeekStart and sets isSeeking, user drags
 * show a preview thumbnail and keep the controls up, and release hides the thumbnail, clears
 * isSeeking and seeks to the clamped bar position.
 */
package com.bravolor.mobile.ui.custom

import analytics.PlayerAnalyticsModel.PlayerControlType
import android.view.View
import android.widget.SeekBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A listener that takes care of seekBar update
 */
internal class ScrubSeekBarListener(private val controls: PlayerControlsView) : SeekBar.OnSeekBarChangeListener {

  override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) = with(controls) {
    // React to changes made by the user only
    if (fromUser.not()) {
      return@with
    }

    // A fully transparent bar counts as hidden, so drags on it show nothing.
    if (binding.switchRow.seekBar.alpha > 0) {
      if (binding.isFocused == false) {
        binding.switchRow.thumbnail.visibility = View.VISIBLE
        // Each user progress change launches its own main-thread load and move of the thumbnail.
        GlobalScope.launch(Dispatchers.Main) { showThumbnailCoroutine() }
      }

      showControls(show = true, animate = true)
      scheduleControlRemoving()
    }
  }

  override fun onStartTrackingTouch(seekBar: SeekBar?) = with(controls) {
    scheduleControlRemoving()
    controlsListener?.setState(PlayerControlType.SeekStart)
    isSeeking = true
  }

  override fun onStopTrackingTouch(seekBar: SeekBar?) = with(controls) {
    binding.switchRow.thumbnail.visibility = View.INVISIBLE
    isSeeking = false

    if (binding.switchRow.seekBar.visibility == View.VISIBLE &&
      binding.switchRow.seekBar.alpha > 0
    ) {
      // Without a player both the seek and the SeekEnd report are skipped.
      player?.let { player ->
        player.seekTo(clampTime(binding.switchRow.seekBar.progress))
        controlsListener?.setState(PlayerControlType.SeekEnd)
      }
    }
  }
}
