package com.bravolor.mobile.layout.home

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Touch listener that restarts hero rotation on user interaction.
 *
 * Calls `fragment.scheduleHeroRotation()` on touch down or move unless a hero request is pending.
 */
class HomeTouchListener(
    val fragment: HomeFragment
) : RecyclerView.OnItemTouchListener {

    override fun onInterceptTouchEvent(
        rv: RecyclerView,
        event: MotionEvent
    ): Boolean {
        val action = event.action
        if (action == 0 || action == 2) { // ACTION_DOWN or ACTION_MOVE
            // While a hero request is pending, touches do not reschedule rotation.
            if (!fragment.viewModel.hasPendingRequest) {
                fragment.scheduleHeroRotation()
            }
        }
        // Returning false leaves every gesture to the RecyclerView and its children; this listener
        // only watches touches and never consumes them.
        return false
    }

    override fun onTouchEvent(
        rv: RecyclerView,
        e: MotionEvent
    ) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
