/*
 * Carries the row positions whose time-limit items must be redrawn.
 */
package com.bravolor.mobile.layout.parentalzone.parentalcontrols

sealed class ParentalControlsEvent {
    data class UpdateLimits(val list: List<Int>) : ParentalControlsEvent()
}
