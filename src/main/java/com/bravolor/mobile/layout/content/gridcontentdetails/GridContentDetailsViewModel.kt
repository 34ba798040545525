/*
 * Extends the shared grid view model so that loading the playlist also records which detail screen
 * is shown. For season-sorted content it also fetches a total video count before paging begins.
 * The count is published in videosCount, which GridContentDetailsFragment observes and forwards to
 * ContentSeasonViewModel.
 */
package com.bravolor.mobile.layout.content.gridcontentdetails

import actions.ForgotPinActions
import analytics3.AnalyticsManager
import analytics3.ScreenName
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.k
import androidx.paging.PagingData
import com.bravolor.mobile.layout.grid.GridViewModel
import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.mobile.ui.content.GridViewInfo
import com.bravolor.sensical.domain.brightcove.usecases.GetPagedRecentVideosUseCase
import com.bravolor.sensical.domain.brightcove.usecases.GetVideosCountUseCase
import com.bravolor.sensical.domain.control.usecases.GetMetadataUseCase
import com.bravolor.sensical.domain.control.usecases.GetPlaybackEndpointsUseCase
import com.bravolor.sensical.domain.control.usecases.GetPodcastMetadataUseCase
import com.bravolor.sensical.domain.media.usecases.GetTopicByIdUseCase
import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.AuthenticationManager
import com.bravolor.alsazo.authentication.KidCustomDataRepository
import app.config.AppConfig
import kotlinx.coroutines.flow.Flow

class GridContentDetailsViewModel(
    gridViewInfo: GridViewInfo,
    getPlaybackEndpointsUseCase: GetPlaybackEndpointsUseCase,
    getMetadataUseCase: GetMetadataUseCase,
    getPodcastMetadataUseCase: GetPodcastMetadataUseCase,
    getTopicByIdUseCase: GetTopicByIdUseCase,
    getPagedRecentVideosUseCase: GetPagedRecentVideosUseCase,
    authenticationManager: AuthenticationManager,
    customDataService: KidCustomDataRepository,
    private val getVideosCountUseCase: GetVideosCountUseCase,
    analyticsService: AnalyticsManager
) : GridViewModel<ForgotPinActions>(gridViewInfo, getPlaybackEndpointsUseCase, getMetadataUseCase, getPodcastMetadataUseCase, getTopicByIdUseCase, authenticationManager, customDataService, getPagedRecentVideosUseCase, null, analyticsService) {

    /**
     * This stays empty until a season-sorted load succeeds in fetching the count.
     */
    val videosCount: MutableLiveData<Int> = MutableLiveData()

    public override suspend fun loadPlayList(
        playbackApi: AppConfig.PlaybackApi,
        isSortedBySeason: Boolean,
        searchAll: Boolean,
    ): Flow<PagingData<ViewDescriptor<*>>> {
        if (!isSortedBySeason) {
            trackScreen(ScreenName.ShowDetail)
        } else {
            trackScreen(ScreenName.CreatorDetail)
            // The count request uses the playback API's policy key and this grid's URL query,
            // falling back to an empty string when there is no query.
            val videosCountParams = GetVideosCountUseCase.Params(playbackApi.headers.policyKey, gridViewInfo.urlQuery ?: "")
            // A failed count is handled quietly with showMessage false and does not stop the
            // playlist from loading.
            when(val response = getVideosCountUseCase(videosCountParams)) {
                is Result.Failure -> handleError(response.error, showMessage = false)
                is Result.Success -> videosCount.k(response.value)
            }
        }

        // The paging flow is returned only after the count call finishes, and searchAll is always
        // passed as false, whatever the caller asked for.
        return super.loadPlayList(playbackApi, isSortedBySeason, false)
    }
}
