/*
 * Blocks the current show for the profile, then records it in analytics and shows the
 * blocked-content modal. The request URI comes from the custom data service's createCustomData
 * path, with {{sonUserId}} replaced by the profile's live id. The show fields come from
 * videoLiveData. Analytics and metadata steps run only after the use case returns Result.Success,
 * and isLoading is posted false at both exits.
 */
package com.bravolor.mobile.layout.navhost

import analytics3.EventField
import analytics3.TrackingEvent
import com.bravolor.analytics.providers.appendAndGetResult
import com.bravolor.sensical.domain.alsazo.usecases.customdata.invoke
import com.bravolor.sensical.domain.alsazo.usecases.customdata.BlockShowUseCase
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.ProfileState
import app.config.AppConfig

suspend fun NavHostViewModel.BlockShowContinuation(profileState: ProfileState){
    // Custom data URL with the profile's user id filled in
    val builder = StringBuilder()
    val token = builder.append(appendAndGetResult(customDataService, builder)?.endpoints?.createCustomData?.path).toString().replace("{{sonUserId}}", profileState.idLive.value.toString())

    val blockShowParams = BlockShowUseCase.Params(
        uri = token,
        showId = videoLiveData.value?.customFields?.showId.toString(), showName = videoLiveData.value?.subtitle.toString(), showImage = videoLiveData.value?.imagePath.toString()

    )

    // Any non-success result clears isLoading and returns here, so the analytics event and
    // the modal are skipped.
    if (customDataService.addShowBlockedUseCase(blockShowParams) !is Result.Success){ isLoading.postValue(false); return}
    // The event is tracked only when the show has a showId, sent as SeriesId; the metadata step
    // below runs either way.
    videoLiveData.value?.customFields?.showId?.apply {
        contentFilteringAnalyticsTracker.analyticsWrapper.trackEvent(
            TrackingEvent.ContentBlockEvent.BlockContent,
            mapOf(EventField.SeriesId to this)
        )
    }

    val metadata = getMetadataUseCase.invoke()

    // On a failure, handleError is called with false and no modal is posted.
    if (metadata is Result.Failure) {
        handleError(metadata.error as ApiError, false)
    }

    if(metadata is Result.Success) {
        val config = metadata.value as AppConfig
        postEvent(NavEvent.ShowItem(
            config.featureSpecificConfigs.contentBlocking.videoBlockedModal
        ))
    }

    // This runs after either metadata outcome, so loading clears even without a modal.
    isLoading.postValue(false)


}
