/*
 * Blocks the current video for the profile, then tracks it and shows the blocked-content modal.
 * The custom data URI is built as in the show flow. The params carry the profile's current
 * videosBlocked list together with the video's fields. After a Result.Success, the metadata
 * decides the modal, and isLoading is posted false at both exits.
 */
package com.bravolor.mobile.layout.navhost

import analytics3.EventField
import analytics3.TrackingEvent
import com.bravolor.analytics.providers.appendAndGetResult
import com.bravolor.sensical.domain.media.models.VideoEntity
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AddVideoBlockUseCase
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.ProfileState
import app.config.AppConfig

suspend fun NavHostViewModel.BlockVideoContinuation(profile: ProfileState){

    // Custom data URL with the profile's user id filled in
    val builder = StringBuilder()
    val token = builder.append(appendAndGetResult(customDataService, builder)?.endpoints?.createCustomData?.path).toString().replace("{{sonUserId}}", profile.idLive.value.toString())
    var addVideoFavoriteParams : AddVideoBlockUseCase.Params
    // If there is no current video, a default VideoEntity is used, so the params are still built
    // and the request is still sent.
    val videoEntity = videoLiveData.value ?: VideoEntity()

    with(videoEntity) {
        // A null imagePath or subtitle becomes an empty string; the other fields pass through as
        // they are.
        addVideoFavoriteParams = AddVideoBlockUseCase.Params(
            uri = token,
            videoFavorites = profile.profile.customData.videosBlocked,
            id = id,
            name = title,
            duration = duration,
            thumbnail = imagePath ?: "",
            referenceId = referenceId,
            episodeKeyArtHorizontal = customFields.keyArtHorizontalImagePath,
            subtitle = subtitle ?:""
        )
    }


    // Any non-success result clears isLoading and returns here, skipping analytics and the
    // modal.
    if (customDataService.addVideoBlockUseCase(addVideoFavoriteParams) !is Result.Success){isLoading.postValue(false); return}

    // The event is tracked only when referenceId is non-null, sent as VideoId.
    videoLiveData.value?.referenceId?.apply {
        contentFilteringAnalyticsTracker.analyticsWrapper.trackEvent(
            TrackingEvent.ContentBlockEvent.BlockContent,
            mapOf(EventField.VideoId to this)
        )
    }
    val metadata = getMetadataUseCase.invoke()

    // On a failure, handleError is called and no modal is shown, but loading still clears below.
    if (metadata is Result.Failure) {
        handleError(metadata.error as ApiError, false)
    }

    if(metadata is Result.Success) {
        val config = metadata.value as AppConfig
        postEvent(NavEvent.ShowItem(
            config.featureSpecificConfigs.contentBlocking.videoBlockedModal
        ))
    }

    isLoading.postValue(false)


}
