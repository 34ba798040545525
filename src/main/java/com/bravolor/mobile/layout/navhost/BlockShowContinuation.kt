package com.bravolor.mobile.layout.navhost

import analytics3.EventField
import analytics3.TrackingEvent
import androidx.paging.i2_2
import com.bravolor.analytics.providers.appendAndGetResult
import com.bravolor.sensical.domain.alsazo.usecases.customdata.BlockShowUseCase
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.ProfileState
import app.config.AppConfig

suspend fun NavHostViewModel.BlockShowContinuation(profileState: ProfileState){
    // Custom data URL with the profile's user id filled in
    val builder = StringBuilder()
    val token = i2_2.b(builder, customDataService.appendAndGetResult(builder)?.endpoints?.createCustomData?.path, "{{sonUserId}}", profileState.idLive.d().toString())

    val blockShowParams = BlockShowUseCase.Params(
        customDataUrl = token,
        showId = videoLiveData.d()?.customFields?.showId.toString(), subtitle = videoLiveData.d()?.subtitle.toString(), thumbnailUri = videoLiveData.d()?.imagePath.toString()

    )

    // Any non-success result returns here, so the analytics event, the modal and the final
    // isLoading call are all skipped.
    if (customDataService.blockedShowUseCase(blockShowParams) !is Result.Success){ return}
    // The block event is sent only when the video has a show id.
    videoLiveData.d()?.customFields?.showId?.apply {
        contentFilteringAnalyticsTracker.analyticsWrapper.trackEvent(
            TrackingEvent.ContentBlockEvent.BlockContent,
            mapOf(EventField.SeriesId to this)
        )
    }

    val metadata = metadataUseCase.invoke()

    // On failure, the error is reported as an ApiError and no modal is shown.
    if (metadata is Result.Failure) {
        setError(metadata.error as ApiError, false)
    }

    if(metadata is Result.Success) {
        val config = metadata.data as AppConfig
        // A missing confirmation config falls back to a default-constructed one, so the modal
        // still appears.
        showNavEvent(NavEvent.ShowItem(
            config.feature.contentBlockingModal.blockConfirmationModal ?: AppConfig.FeatureSpecificConfigs.ContentBlockingModal.BlockConfirmationModal()
        ))
    }

    isLoading.j(false)


}
