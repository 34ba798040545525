package com.bravolor.mobile.layout.parentalzone.profiles

import android.os.Bundle
import tv.sensical.android.R

/**
 * Handles events triggered in the ProfilesFragment's ViewModel, responding to
 * profile click or add profile click actions by navigating to the respective fragment.
 *
 * @property fragment The ProfilesFragment that initiated the handler.
 */
class ProfilesEventHandler(private val fragment: ProfilesFragment) : (ProfilesEvent) -> Unit {
    override fun invoke(it: ProfilesEvent) {
        when (it) {
            is ProfilesEvent.ProfileClicked -> {
                // The "profileId" key must match what ProfileDetailFragmentArgs.fromBundle reads.
                // That method throws when the key is missing.
                fragment.navController.navigate(
                    R.id.action_profilesFragment_to_profileDetailFragment,
                    Bundle().apply { putLong("profileId", it.profile.id) },
                    )
            }
            is ProfilesEvent.AddProfileClicked -> {
                // The add screen takes no arguments, so an empty bundle is passed.
                fragment.navController.navigate(
                    R.id.action_profilesFragment_to_addProfileFragment,
                    Bundle(),
                    )
            }
        }
    }
}
