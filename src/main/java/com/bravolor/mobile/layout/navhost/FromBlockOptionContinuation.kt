/*
 * Loads app metadata and picks a content-blocking screen. If the authentication manager has
 * profiles, it posts ShowDetail with blockContentModal. Otherwise it posts ShowResult with
 * noRegistration's contentBlockingBlocked. On a failure it only calls handleError.
 */
package com.bravolor.mobile.layout.navhost

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import app.config.AppConfig

suspend fun NavHostViewModel.FromBlockOptionContinuation(  ){

    val metadata =  getMetadataUseCase.invoke()

    if (metadata is Result.Failure) {
        handleError(metadata.error as ApiError, false)
    }

    if(metadata is Result.Success) {
        val config = metadata.value as AppConfig
        if(!authenticationManager.hasNoProfiles()) {
            postEvent(
                NavEvent.ShowDetail(
                    config.featureSpecificConfigs.contentBlocking.blockContentModal
                )
            )
        }
        else {
            postEvent(
                NavEvent.ShowResult(
                    config.noRegistration.contentBlockingBlocked
                )
            )
        }
    }


}
