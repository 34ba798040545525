/*
 * Turns a finger lift into a click only when no fullscreen change is pending and the screen is not
 * portrait; otherwise it returns false and leaves the event to the view.
 */
package com.bravolor.mobile.ui.custom

import android.view.MotionEvent
import android.view.View

class PlayerControlsTouchListener(private val controls: PlayerControlsView) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        var handled = false
        if (event.action == MotionEvent.ACTION_UP) {
            if(!controls.fullscreenPending && !controls.isPortrait) {
                v.performClick()
                handled = true
            }
        }
        return handled
    }
}
