/*
 * Carries the age-gate screen's dependencies and state: two use cases, an optional config key and
 * a ConfigService that Koin supplies with configKey as its parameter. profileRepository returns
 * that same service. loadingState is created holding Event(true), so a new observer receives it at
 * once.
 */
package com.bravolor.mobile.layout.onboarding

import analytics3.AnalyticsManager
import androidx.lifecycle.MutableLiveData
import org.koin.java.KoinJavaComponent
import com.bravolor.sensical.domain.control.usecases.GetMetadataUseCase
import com.bravolor.sensical.domain.http.usecases.GetStringFromUrlUseCase
import com.bravolor.utils.Event
import org.koin.core.parameter.parametersOf
import config.ConfigService
import viewmodel.BaseViewModel

class OnBoardingVerifyAgeViewModel(
    val getMetadataUseCase: GetMetadataUseCase,
    val configKey: String?,
    val getStringFromUrlUseCase: GetStringFromUrlUseCase,
    analyticsService: AnalyticsManager
) : BaseViewModel<OnBoardingVerifyAgeEvent>(
    analyticsService = analyticsService
) {
    // Resolved lazily, with the config key handed over as parameter
    val lazyService: Lazy<ConfigService> = KoinJavaComponent.inject(ConfigService::class.java, null, { parametersOf(configKey) })

    /** The sign-up child profile store (ClearKidsProfilesContinuation clears it when sign-up starts). */
    val profileRepository: ConfigService get() = lazyService.value
    val loadingState = MutableLiveData(Event(true))
}
