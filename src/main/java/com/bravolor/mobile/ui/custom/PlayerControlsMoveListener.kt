/*
 * Touch handler that, on phones, forwards every event to the controls' motion layout. On each move
 * it shows hidden controls with cardClickPending set and reschedules their removal. It consumes
 * events only on phones.
 */
package com.bravolor.mobile.ui.custom

import android.view.MotionEvent
import android.view.View

class PlayerControlsMoveListener(private val controls: PlayerControlsView) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {

        if (controls.isPhone) {
            controls.binding.layoutMotion.onTouchEvent(event)
        }

        if (event.action == MotionEvent.ACTION_MOVE) {
            if (!controls.isControlsVisible) {
                controls.cardClickPending = true
                controls.showControls(true, true)
            }
            controls.scheduleControlRemoving()
        }
        return controls.isPhone
    }
}
