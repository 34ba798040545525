package com.bravolor.mobile.ui.custom

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.navigation.fragment.q
import androidx.navigation.fragment.t

internal class ControlsTransitionListener(private val controls: PlayerControlsView) : MotionLayout.g {

  override fun d(progress: Float) {
    val target = controls
    val binding = target.binding

    target.fullscreenPending = true

    with(binding) {
      ibForward.t()

      ibPlayPause.t()
      // The buttons fade as progress rises: at 0.25 their alpha is 0.75, at 1 it is 0.
      ibPlayPause.alpha = 1 - progress
      ibBackward.t()
      ibBackward.alpha = 1 - progress
      ibForward.alpha = 1 - progress
    }

    target.cardClickPending = true
    target.isPortrait = false

    target.showControls(show = true, animate = true)
  }

  override fun a() = controls.showControls(show = true, animate = false)

  override fun c(motionLayout: MotionLayout?, currentId: Int) = with(controls) {
    fullscreenPending = false
    cardClickPending = false

    // A null layout or any state other than the end state falls into the branch below.
    if (motionLayout != null && currentId == motionLayout.endState) {
      // At the end state the playback buttons are hidden
      isPortrait = true
      with(binding) {
        ibForward.q()
        ibPlayPause.q()
        ibBackward.q()
      }
      isPhone = false
    } else {
      isPortrait = false
      showControls(show = true, animate = true)
      isPhone = true
    }
  }

  override fun b() {
  }
}
