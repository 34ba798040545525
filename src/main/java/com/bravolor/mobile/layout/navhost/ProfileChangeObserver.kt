/*
 * Keeps the nav host in step with the active profile: each new ProfileState posts that profile's
 * age to the view model, then rebinds one PageObserver to the profile's avatar LiveData, first
 * detaching the observer registered for the previous profile.
 */
package com.bravolor.mobile.layout.navhost

import androidx.lifecycle.Observer
import com.bravolor.alsazo.authentication.ProfileState

class ProfileChangeObserver(
    private val navHostFragment: NavHostFragment,
    private val viewModel: NavHostViewModel,
) : Observer<ProfileState> {

    private var detachPageObserver: (() -> Unit)? = null

    override fun onChanged(profileWithSelection: ProfileState) {
        val dateOfBirth = profileWithSelection.profile.customData.birthdate
        // A profile without a birthdate posts age 0.
        val age = dateOfBirth?.let { com.bravolor.alsazo.authentication.ageInYears(it) } ?: 0
        viewModel._selectedAgeEventLiveData?.postValue(age)
        // Tied to the view lifecycle; the previous PageObserver is removed before a new one is registered.
        detachPageObserver?.invoke()
        val avatarUrlLive = profileWithSelection.avatarUrlLive
        val pageObserver = PageObserver(viewModel)
        avatarUrlLive.observe(navHostFragment.viewLifecycleOwner, pageObserver)
        // Kept for the next onChanged call; LiveData also drops this observer once the view
        // lifecycle is destroyed.
        detachPageObserver = { avatarUrlLive.removeObserver(pageObserver) }
    }
}
