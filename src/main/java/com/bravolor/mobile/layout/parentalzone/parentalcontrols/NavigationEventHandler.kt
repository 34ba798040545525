/*
 * Turns ParentalControlsState events into navigation: OpenTimeLimitOptions sends the fragment's
 * nav controller to the time-limits screen with the tapped profile's id.
 */
package com.bravolor.mobile.layout.parentalzone.parentalcontrols

import android.os.Bundle
import tv.sensical.android.R

class NavigationEventHandler(private val fragment: ParentalControlsFragment) : (ParentalControlsState) -> Unit {

    override fun invoke(event: ParentalControlsState) {
        when (event) {
            is ParentalControlsState.OpenTimeLimitOptions -> openTimeLimitOptions(event.profileId)
        }
    }

    private fun openTimeLimitOptions(profileId: Long) {
        val controller = fragment.navController
        val bundle = Bundle()
        // The key "profileId" must match the one TimeLimitsFragmentArgs.fromBundle reads, or that
        // screen throws IllegalArgumentException.
        bundle.putLong("profileId", profileId)
        controller.navigate(R.id.action_parentalControls_to_TimeLimitsFragment, bundle, null)
    }
}
