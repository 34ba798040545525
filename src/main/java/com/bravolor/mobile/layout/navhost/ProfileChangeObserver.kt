package com.bravolor.mobile.layout.navhost

import androidx.lifecycle.Observer
import androidx.paging.g1_2
import androidx.savedstate.e_2
import com.bravolor.alsazo.authentication.ProfileState

class ProfileChangeObserver(
    private val navHostFragment: NavHostFragment,
    private val viewModel: NavHostViewModel,
) : Observer<ProfileState> {

    override fun onChanged(profileWithSelection: ProfileState) {
        val dateOfBirth = profileWithSelection.profile.customData.dateOfBirth
        // A null date of birth passes null through to the conversion.
        val age = g1_2.M(dateOfBirth?.let { e_2.f(it) })
        viewModel._selectedAgeEventLiveData?.postValue(age)
        // Tied to the view lifecycle; each change registers another PageObserver.
        profileWithSelection.avatar.observe(navHostFragment.viewLifecycleOwner, PageObserver(viewModel))
    }
}
