package com.bravolor.mobile.ui.custom

import analytics.PlayerAnalyticsModel.PlayerControlType
import android.view.View
import android.widget.SeekBar
import androidx.navigation.e
import androidx.navigation.fragment.p
import androidx.navigation.fragment.t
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

    // At alpha 0 the timeline is faded out, so scrubbing neither shows the preview nor keeps the
    // controls up.
    if (binding.playerToolbarLayout.sbTimeline.alpha > 0) {
      // Comparing with false skips the thumbnail both when focused is true and when it is null.
      if (binding.focused == false) {
        binding.playerToolbarLayout.ivScrubThumbnail.t()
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
    binding.playerToolbarLayout.ivScrubThumbnail.p()
    isSeeking = false

    // The seek is applied only if the timeline is visible and not faded out.
    if (binding.playerToolbarLayout.sbTimeline.visibility == View.VISIBLE &&
      binding.playerToolbarLayout.sbTimeline.alpha > 0
    ) {
      player?.e { player ->
        player.seekTo(clampTime(binding.playerToolbarLayout.sbTimeline.progress))
        controlsListener?.setState(PlayerControlType.SeekEnd)
      }
    }
  }
}
