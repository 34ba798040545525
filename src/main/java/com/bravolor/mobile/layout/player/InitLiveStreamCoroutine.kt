package com.bravolor.mobile.layout.player

import com.bravolor.sensical.domain.amagi.usecases.GetEpgLivePageUseCase
import com.bravolor.sensical.domain.control.usecases.GetPageUseCase
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Initializes the live stream and EPG data for a given page, awaiting both fetches concurrently and
 * passing the first failure, if any, to handleError.
 */
internal class InitLiveStreamCoroutine(
    private val viewModel: PlayerViewModel,
    private val pageId: String,
) {

    /**
     * Both fetches are started in the caller's scope so they run in parallel. This returns only
     * after both have finished.
     */
    suspend fun run(scope: CoroutineScope) {
        // Fetch EPG data concurrently
        val fetchEpg = scope.async {
            FetchEpgCoroutine(viewModel, pageId).run()
        }

        // Fetch page live stream data concurrently
        val fetchPageLiveStream =
            scope.async {
                FetchPageLiveStreamCoroutine(
                    viewModel,
                    pageId
                ).run()
            }

        // Wait for both fetches to complete concurrently
        val results: List<Result<*, *>> = awaitAll(fetchEpg, fetchPageLiveStream)

        // Only the first failure is reported, checking EPG before the live stream in awaitAll
        // order. A second failure is dropped.
        val errorResult = results.firstOrNull { it is Result.Failure<*> }
        if (errorResult != null) {
            // Throws ClassCastException if the failure holds anything other than an ApiError.
            val error = (errorResult as Result.Failure<*>).error as ApiError
            viewModel.handleError(error, false)
        }
    }

    /**
     * Fetches the EPG (Electronic Program Guide) data for a given page.
     */
    class FetchEpgCoroutine(
        private val viewModel: PlayerViewModel,
        private val pageId: String,
    ) {
        suspend fun run(): Result<*, *> {
            val params = GetEpgLivePageUseCase.Params(
                pageId = pageId,
                age = viewModel.pageIndex,
            )
            val result = viewModel.getEpgLivePageUseCase(params)
            // On failure liveEpg keeps its previous value. The result is still returned so run()
            // can report it.
            if (result is Result.Success) {
                val epg = result.value
                viewModel.menuItemsLiveData.value = epg
                // The refresh is scheduled from the same EPG that was just posted.
                viewModel.scheduleMenuRefresh(epg)
            }
            return result
        }

    }

    /**
     * Fetches the live stream data for a given page.
     */
    class FetchPageLiveStreamCoroutine(
        private val viewModel: PlayerViewModel,
        private val pageId: String,
    ) {

        suspend fun run(): Result<*, *> {
            val params = GetPageUseCase.Params(
                pageId = pageId,
                age = viewModel.pageIndex,
            )
            val result = viewModel.getPageLiveStreamUseCase(params)
            // On failure liveStream keeps its previous value.
            if (result is Result.Success) {
                val title = result.value
                viewModel.liveStream.value = title
            }
            return result
        }

    }
}
