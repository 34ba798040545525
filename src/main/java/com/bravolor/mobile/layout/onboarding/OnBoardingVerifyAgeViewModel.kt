package com.bravolor.mobile.layout.onboarding

import analytics3.AnalyticsManager
import androidx.lifecycle.MutableLiveData
import androidx.savedstate.e_2
import com.bravolor.sensical.domain.control.usecases.GetMetadataUseCase
import com.bravolor.sensical.domain.http.usecases.GetStringFromUrlUseCase
import com.bravolor.utils.Event
import com.google.android.gms.internal.cast.q1_2
import config.ConfigService
import viewmodel.BaseViewModel

/**
 * configKey may be null and is passed as is when the service is resolved.
 */
class OnBoardingVerifyAgeViewModel(
    val getMetadataUseCase: GetMetadataUseCase,
    val configKey: String?,
    val getStringFromUrlUseCase: GetStringFromUrlUseCase,
    analyticsService: AnalyticsManager
) : BaseViewModel<OnBoardingVerifyAgeEvent>(
    analyticsService = analyticsService
) {
    // Resolved lazily, with the config key handed over as parameter
    val lazyService = e_2.m(ConfigService::class.java, null, { q1_2.i(configKey) }, 2)
    /**
     * Starts as Event(true) before any work runs, so the first observer receives a value right
     * away.
     */
    val loadingState = MutableLiveData(Event(true))
}
