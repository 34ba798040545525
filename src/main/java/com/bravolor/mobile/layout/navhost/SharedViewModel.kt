package com.bravolor.mobile.layout.navhost

import com.bravolor.sensical.domain.control.usecases.ConfigUseCase
import com.bravolor.sensical.domain.control.usecases.GetGlobalMenuByAgeUseCase
import com.bravolor.sensical.domain.control.usecases.GetMetadataUseCase
import com.bravolor.alsazo.authentication.AuthenticationManager
import com.bravolor.alsazo.authentication.KidCustomDataRepository
import app.ui.ageconfig.AgeConfigViewModel
import analytics2.AnalyticsWrapper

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
}
