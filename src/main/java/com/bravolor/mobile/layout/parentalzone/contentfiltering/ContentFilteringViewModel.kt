/*
 * Builds the profile rows for the content-filtering screen once, when the view model is created,
 * from the authentication manager's profiles. Tapping a row calls sendAction with a Selected state
 * that carries that profile's id.
 */
package com.bravolor.mobile.layout.parentalzone.contentfiltering

import analytics3.AnalyticsManager
import androidx.lifecycle.MutableLiveData
import com.bravolor.alsazo.authentication.ageInYears
import viewmodel.BaseViewModel
import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.mobile.ui.rows.presenters.ContentFilterProfilePresenter
import com.bravolor.alsazo.authentication.AuthenticationManager

class ContentFilteringViewModel(authenticationManager: AuthenticationManager, analyticsService: AnalyticsManager): BaseViewModel<ContentFilteringState>(analyticsService = analyticsService) {

    val profileItems: MutableLiveData<List<ViewDescriptor<*>>> = MutableLiveData()

    init {
        profileItems.value = authenticationManager.profiles.map { profile ->
            return@map ContentFilterProfilePresenter(profile) {
                sendAction(ContentFilteringState.Selected(it.id))
            }
        }.sortedBy {
            // Sorts by age, youngest first. A profile with no birthdate has a null key, which
            // sortedBy places before every profile that has one.
            it.profile.customData.birthdate?.let { date -> ageInYears(date) }
        }.toMutableList()
    }
}
