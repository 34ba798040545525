/*
 * Unblocks one show for one kid. It builds the delete endpoint path from the repository's
 * configuration and puts the kid id in place of the `{{sonUserId}}` placeholder. It then sends the
 * show id through the allow/block show use case. On success it records an allow-content analytics
 * event keyed by series id and resets the view state to `None`. On failure it forwards the error
 * to the view model's `handleError` without a retry.
 */
package com.bravolor.mobile.layout.parentalzone.contentfiltering

import app.domain.catalog.ShowsEntity
import analytics3.EventField
import analytics3.TrackingEvent
import com.bravolor.analytics.providers.appendAndGetResult
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ShowFavoriteUseCase2 as AllowBlockShowUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.invoke
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result

class RemoveShowCoroutine(private val viewModel: ContentFilteringDetailsViewModel, private val kidId: Long, private val showsEntity: ShowsEntity) {

    suspend fun invoke() {
        // The builder first receives whatever `appendAndGetResult` writes, then the configured
        // delete path; every `{{sonUserId}}` in the result is replaced, e.g. kid id 42 puts "42"
        // in each placeholder.
        val restPath = viewModel.alsazoCustomDataService.run {
            val builder = StringBuilder()
            val editPath = appendAndGetResult(this, builder)?.endpoints?.deleteCustomData?.path
            val path = builder.append(editPath).toString()
            val sonPath = path.replace("{{sonUserId}}", kidId.toString())
            sonPath
        }
        val allowBlockShowParams =
            AllowBlockShowUseCase.Params(
                uri = restPath,
                showId = showsEntity.id
            )
        // Only success and failure are handled, and each leads to exactly one outcome: tracking
        // plus state reset, or error handling.
        when (val result = viewModel.alsazoCustomDataService.allowBlockShowUseCase.invoke(allowBlockShowParams) as Result<ApiError, Boolean>) {
            is Result.Success -> {
                viewModel.contentFilteringAnalyticsTracker.analyticsService.trackEvent(TrackingEvent.ContentBlockEvent.AllowContent, mapOf(EventField.SeriesId to showsEntity.id))
                viewModel.setState(ContentFilteringState.None())
            }
            is Result.Failure -> {
                viewModel.handleError(result.error, false)
            }
        }
    }
}
