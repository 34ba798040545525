/*
 * Turns each profile update into an age and asks MainViewModel to apply the matching age-group
 * colors. It launches in the view model's scope because updateColorConfig suspends.
 */
package com.bravolor.mobile.layout.main

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.bravolor.alsazo.authentication.ageInYears
import com.bravolor.alsazo.authentication.ProfileState
import kotlinx.coroutines.launch
import java.util.Date

class ColorConfigObserver(private val viewModel: MainViewModel) :
    Observer<ProfileState> {
    override fun onChanged(t: ProfileState) {

        val birthDate: Date? = t.profile.customData.birthdate
        // A missing birthdate gives age 0. updateColorConfig sends 0 to the configurations8Up
        // branch.
        val age = (if (birthDate != null) ageInYears(birthDate) else null) ?: 0
        viewModel.viewModelScope.launch {
            viewModel.updateColorConfig(
                age

            )
        }
    }
}
