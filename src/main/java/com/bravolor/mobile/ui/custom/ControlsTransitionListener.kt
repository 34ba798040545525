/*
 * Keeps the player controls in step with a motion layout transition: while it moves, the three
 * playback buttons fade out as progress rises and the pending flags stay set. On completion the
 * flags clear, and the end state hides the buttons and sets isPortrait, while any other state
 * shows the controls and sets isPhone.
 */
package com.bravolor.mobile.ui.custom

import androidx.constraintlayout.motion.widget.MotionLayout
import android.view.View

internal class ControlsTransitionListener(private val controls: PlayerControlsView) : MotionLayout.TransitionListener {

  override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
    val target = controls
    val binding = target.binding

    target.fullscreenPending = true

    with(binding) {
      ibForward.visibility = View.VISIBLE

      ibPlayPause.visibility = View.VISIBLE
      // Alpha falls linearly with progress, so progress 0.25 gives alpha 0.75 and progress 1
      // leaves the buttons fully transparent.
      ibPlayPause.alpha = 1 - progress
      ibBackward.visibility = View.VISIBLE
      ibBackward.alpha = 1 - progress
      ibForward.alpha = 1 - progress
    }

    target.cardClickPending = true
    target.isPortrait = false

    target.showControls(show = true, animate = true)
  }

  override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) = controls.showControls(show = true, animate = false)

  override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) = with(controls) {
    fullscreenPending = false
    cardClickPending = false

    // A null layout takes the else branch and is handled like a return to the start state.
    if (motionLayout != null && currentId == motionLayout.endState) {
      // At the end state the playback buttons are hidden
      isPortrait = true
      with(binding) {
        ibForward.visibility = View.GONE
        ibPlayPause.visibility = View.GONE
        ibBackward.visibility = View.GONE
      }
      isPhone = false
    } else {
      isPortrait = false
      showControls(show = true, animate = true)
      isPhone = true
    }
  }

  override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
  }
}
