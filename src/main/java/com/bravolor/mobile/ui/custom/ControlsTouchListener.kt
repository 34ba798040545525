package com.bravolor.mobile.ui.custom

import android.view.MotionEvent
import android.view.View

/**
 * Forwards touches to the motion layout and shows the controls when not in portrait
 */
internal class ControlsTouchListener(private val controls: PlayerControlsView) : View.OnTouchListener {

  override fun onTouch(view: View?, event: MotionEvent?): Boolean {
    with(controls) {
      binding.layoutMotion.onTouchEvent(event)

      // Show the controls on every touch
      if (isPortrait.not()) {
        showControls(show = true, animate = true)
      }
    }
    // Returning false leaves the touch unconsumed, so the view's own handling still runs after the
    // motion layout.
    return false
  }
}
