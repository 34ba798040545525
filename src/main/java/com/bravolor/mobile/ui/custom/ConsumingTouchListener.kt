package com.bravolor.mobile.ui.custom

import android.view.MotionEvent
import android.view.View

class ConsumingTouchListener(private val controls: PlayerControlsView) : View.OnTouchListener {

  /**
   * True swallows the touch, so during an ad break nothing reaches the view.
   */
  override fun onTouch(view: View?, event: MotionEvent?) =
    controls.isInAdBreak // Consume the touch event during an ad break
}
