package com.bravolor.mobile.layout.onboarding

import android.os.Bundle
import androidx.lifecycle.Observer
import tv.sensical.android.R

/**
 * Observer that links this fragment to the next step when the profile id is added successfully.
 */
class ProfileIdObserver(
    private val fragment: OnBoardingProfileFormFragment
) : Observer<String?> {
    /**
     * Called when the observed data is changed.
     *
     * @param value The observed data
     */
    override fun onChanged(value: String?) {
        // This runs on every change, including null. A null id is still stored under "profile_id",
        // which ProfileSuccessTagProvider reads back.
        fragment.navController.navigate(
            R.id.action_kidprofile_to_profile_success,
            Bundle().apply { putString("profile_id", value) },
            null
        )
    }

}
