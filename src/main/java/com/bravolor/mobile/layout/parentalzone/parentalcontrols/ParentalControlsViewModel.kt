/*
 * Builds one presenter row per profile, each with a subtitle taken from the time-limit option
 * strings, and records which row was tapped. A tap posts the row position to selectedIndex and
 * sends OpenTimeLimitOptions with the profile id, which the fragment turns into navigation.
 */
package com.bravolor.mobile.layout.parentalzone.parentalcontrols

import analytics3.AnalyticsManager
import androidx.lifecycle.MutableLiveData
import com.bravolor.alsazo.authentication.ageInYears
import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.mobile.ui.rows.presenters.ParentalControlsProfilePresenter
import com.bravolor.sensical.data.alsazo.authorize.AuthorizeTimeUtils
import app.model2.GroupUser
import com.bravolor.alsazo.authentication.AuthenticationManager
import app.di2.AlsazoErrorMapper as ResourceLocator
import tv.sensical.android.R
import viewmodel.BaseViewModel

class ParentalControlsViewModel(
    val authenticationManager: AuthenticationManager,
    val resourceLocator: ResourceLocator,
    analyticsService: AnalyticsManager
) : BaseViewModel<ParentalControlsState>(analyticsService = analyticsService) {

    val profiles = MutableLiveData<MutableList<ViewDescriptor<*>>>()
    val selectedIndex = MutableLiveData<Int>()

    init {
        profiles.value = authenticationManager.profiles
            .mapIndexed { index, profile ->
                val optionIndex = AuthorizeTimeUtils.toOptionIndex(profile.customData.parentalTimeLimit)
                val subtitle = resourceLocator.context.resources
                    .getStringArray(R.array.parent_time_limit_option)[optionIndex]
                ParentalControlsProfilePresenter(profile, ::onProfileClick, subtitle, true, index)
            }.sortedWith(compareBy {
                // Profiles are ordered by age
                it.profile.customData.birthdate?.let { date -> ageInYears(date) }
            }).toMutableList<ViewDescriptor<*>>()

    }

    private fun onProfileClick(profile: GroupUser, position: Int) {
        selectedIndex.postValue(position)
        sendEvent(ParentalControlsState.OpenTimeLimitOptions(profile.id))
    }
}
