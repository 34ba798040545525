/*
 * Turns a Selected state into navigation from the profile list to the filtering details screen,
 * with the profile id in the arguments under "profileId"; any other state does nothing.
 */
package com.bravolor.mobile.layout.parentalzone.contentfiltering

import android.os.Bundle
import tv.sensical.android.R

class ProfileSelectionNavigator(private val fragment: ContentFilteringProfileFragment): (ContentFilteringState) -> Unit {
    override fun invoke(state: ContentFilteringState) {
        when (state) {
            is ContentFilteringState.Selected -> fragment.navController.navigate(
                R.id.action_contentFilterProfileFragment_to_contentFilteringDetailsFragment,
                Bundle().apply { putLong("profileId", state.profileId) },
                null
            )
        }
    }
}
