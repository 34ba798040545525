/*
 * Keeps the authentication manager and card presenter factory for the profiles screen, passes
 * analytics to its base class, and exposes a LiveData list of view descriptors that nothing here
 * assigns.
 */
package com.bravolor.mobile.layout.parentalzone.profiles

import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsService
import com.bravolor.mobile.ui.CardPresenterFactory
import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.alsazo.authentication.AuthenticationManager
import base.BaseViewModel

class ProfilesViewModel(
    val authenticationManager: AuthenticationManager,
    val presentersFactory: CardPresenterFactory,
    analyticsService: AnalyticsService
) :
    BaseViewModel<ProfilesEvent>(analyticsService = analyticsService) {

    val presenters = MutableLiveData<List<ViewDescriptor<*>>>()
}
