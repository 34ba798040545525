/*
 * Unblocks one video for one kid. It builds the same kid-specific delete path as the show flow. It
 * then deletes the matching entry from the kid's `videosBlocked` custom data, selected by the
 * video's reference id. On success it tracks an allow-content event keyed by that reference id and
 * resets state to `None`. On failure it passes the error to `handleError`.
 */
package com.bravolor.mobile.layout.parentalzone.contentfiltering

import analytics3.EventField
import analytics3.TrackingEvent
import com.bravolor.analytics.providers.appendAndGetResult
import com.bravolor.sensical.domain.media.models.VideoEntity
import com.bravolor.utils.Result

class RemoveVideoCoroutine(private val viewModel: ContentFilteringDetailsViewModel, private val kidId: Long, private val videoEntity: VideoEntity) {

    suspend fun invoke() {
        val restPath = viewModel.alsazoCustomDataService.run {
            val builder = StringBuilder()
            val editPath = appendAndGetResult(this, builder)?.endpoints?.deleteCustomData?.path
            val path = builder.append(editPath).toString()
            val sonPath = path.replace("{{sonUserId}}", kidId.toString())
            sonPath
        }
        val referenceId = videoEntity.referenceId
        // Calls the repository directly instead of a use case; the filter for reference id `abc`
        // reads `reference_id eq "abc"`, so only entries whose reference id matches are removed.
        val result = viewModel.alsazoCustomDataService.allowBlockVideoUseCase.repository.deleteCustomData(
            restPath + "/videosBlocked",
            null,
            "reference_id eq \"" + referenceId + "\""
        )
        when (result) {
            is Result.Success -> {
                viewModel.contentFilteringAnalyticsTracker.analyticsService.trackEvent(
                    TrackingEvent.ContentBlockEvent.AllowContent,
                    mapOf(EventField.VideoId to videoEntity.referenceId)
                )
                // Reset to `None` happens only after both the delete and the tracking call have
                // run.
                viewModel.setState(ContentFilteringState.None())
            }
            is Result.Failure -> viewModel.handleError(result.error, false)
        }
    }
}
