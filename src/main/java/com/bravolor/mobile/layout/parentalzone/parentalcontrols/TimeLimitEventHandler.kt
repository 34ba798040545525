/*
 * Handles UpdateLimits by redrawing each listed row position in the time-limits list, one
 * notifyItemChanged call per entry.
 */
package com.bravolor.mobile.layout.parentalzone.parentalcontrols

class TimeLimitEventHandler(private val fragment: TimeLimitsFragment) : (ParentalControlsEvent) -> Unit {
    override fun invoke(event: ParentalControlsEvent) {
        when (event) {
            is ParentalControlsEvent.UpdateLimits -> updateTimeLimits(event.list)
        }
    }

    private fun updateTimeLimits(limits: List<Int>) {
        // An empty list redraws nothing.
        limits.forEach {
            with(fragment.binding!!.itemList) {
                adapter?.notifyItemChanged(it)
            }
        }
    }

}
