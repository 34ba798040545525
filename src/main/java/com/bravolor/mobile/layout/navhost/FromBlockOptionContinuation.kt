package com.bravolor.mobile.layout.navhost

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import app.config.AppConfig

suspend fun NavHostViewModel.FromBlockOptionContinuation(  ){

    val metadata =  metadataUseCase.invoke()

    // On failure, the error is set and no navigation event is sent.
    if (metadata is Result.Failure) {
        setError(metadata.error as ApiError, false)
    }

    if(metadata is Result.Success) {
        val config = metadata.data as AppConfig
        // Logged-in users get the block content modal, and others get the no-registration blocked
        // section.
        if(authenticationManager.isLoggedIn()) {
            showNavEvent(
                NavEvent.ShowDetail(
                    config.feature.contentBlockingModal.blockContentModal ?: AppConfig.FeatureSpecificConfigs.ContentBlockingModal.BlockContentModal()
                )
            )
        }
        else {
            showNavEvent(
                NavEvent.ShowResult(
                    config.noRegistration.blockedSection ?: AppConfig.NoRegistration.BlockedSection()
                )
            )
        }
    }


}
