package com.bravolor.mobile.layout.navhost

import com.bravolor.sensical.domain.control.usecases.ConfigUseCase
import com.bravolor.sensical.domain.control.usecases.GetGlobalMenuByAgeUseCase
import com.bravolor.sensical.domain.control.usecases.GetMetadataUseCase
import com.bravolor.alsazo.authentication.AuthenticationManager
import com.bravolor.alsazo.authentication.KidCustomDataRepository
import app.ui.ageconfig.AgeConfigViewModel
import analytics2.AnalyticsWrapper
import com.bravolor.utils.Result

/**
 * Adds only two public properties to NavHostViewModel.
 */
class SharedViewModel
    constructor(
            getGlobalMenuByAgeUseCase:           GetGlobalMenuByAgeUseCase,
            getMetadataUseCase:                  GetMetadataUseCase,
            authenticationManager:               AuthenticationManager,
            assetsUseCase:                       ConfigUseCase,
            customDataService:                   KidCustomDataRepository,
            contentFilteringAnalyticsTracker:    AnalyticsWrapper,
            controlThemeConfig:                  AgeConfigViewModel
) : NavHostViewModel(getGlobalMenuByAgeUseCase, getMetadataUseCase, authenticationManager, assetsUseCase, customDataService, contentFilteringAnalyticsTracker, controlThemeConfig) {

    // Constructor parameters are re-exposed as properties so extension functions such as
    // sendAgeUpCoroutine can reach the repository and the authentication manager.
    val authenticationManager2 = authenticationManager
    val customDataService2 = customDataService

    /** The age-up modals already shown to the current profile (custom data displayedModals). */
    val displayedModals = mutableListOf<app.model2.DisplayedModals>()

    /**
     * Shows the age-up message when the current child has moved up an age group. The message's
     * texts come from metadataLiveData, which this view model's own load may not have set yet.
     */
    suspend fun checkAgeUp() {
        if (metadataLiveData.value == null) {
            (getMetadataUseCase() as? Result.Success)?.also { metadataLiveData.value = it.value }
        }
        AgeUpCoroutine(this).run()
    }
}
