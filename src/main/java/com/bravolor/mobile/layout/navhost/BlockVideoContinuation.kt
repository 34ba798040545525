package com.bravolor.mobile.layout.navhost

import analytics3.EventField
import analytics3.TrackingEvent
import androidx.paging.i2_2
import com.bravolor.analytics.providers.appendAndGetResult
import com.bravolor.sensical.domain.media.models.VideoEntity
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AddVideoFavoriteUseCase
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.ProfileState
import app.config.AppConfig

suspend fun NavHostViewModel.BlockVideoContinuation(profile: ProfileState){

    // Custom data URL with the profile's user id filled in
    val builder = StringBuilder()
    val token = i2_2.b(builder, customDataService.appendAndGetResult(builder)?.endpoints?.createCustomData?.path, "{{sonUserId}}", profile.idLive.d().toString())
    var addVideoFavoriteParams : AddVideoFavoriteUseCase.Params
    // With no current video, a default VideoEntity still fills the params.
    val videoEntity = videoLiveData.d() ?: VideoEntity()

    with(videoEntity) {
        // A null imagePath or subtitle becomes an empty string, while the blocked videos list
        // comes from the profile data.
        addVideoFavoriteParams = AddVideoFavoriteUseCase.Params(
            customDataUrl = token,
            child = profile.profile.profileData.blockedVideos,
            id = id,
            title = title,
            duration = duration,
            imageUrl = imagePath ?: "",
            videoId = referenceId,
            attributes = customFields.attributes,
            filterTag = subtitle ?:""
        )
    }


    // Any non-success result returns here, skipping analytics, the modal and the final isLoading
    // call.
    if (customDataService.addVideoFavoriteUseCase(addVideoFavoriteParams) !is Result.Success){return}

    // The block event is sent only when the video has a reference id.
    videoLiveData.d()?.referenceId?.apply {
        contentFilteringAnalyticsTracker.analyticsWrapper.trackEvent(
            TrackingEvent.ContentBlockEvent.BlockContent,
            mapOf(EventField.VideoId to this)
        )
    }
    val metadata = metadataUseCase.invoke()

    // On failure, the error is reported as an ApiError and no modal is shown.
    if (metadata is Result.Failure) {
        setError(metadata.error as ApiError, false)
    }

    if(metadata is Result.Success) {
        val config = metadata.data as AppConfig
        // A missing confirmation config falls back to a default-constructed one.
        showNavEvent(NavEvent.ShowItem(
            config.feature.contentBlockingModal.blockConfirmationModal ?: AppConfig.FeatureSpecificConfigs.ContentBlockingModal.BlockConfirmationModal()
        ))
    }

    isLoading.j(false)


}
