/*
 * Serves one page of search results from a fixed list of reference ids. It slices the ids for the
 * page and requests those videos in one call on the given dispatcher. The videos come back in the
 * ids' order, and podcast results get cover image parameters added.
 */
package com.bravolor.sensical.domain.brightcove.usecases

import brightcove.BrightcoveGateway
import com.bravolor.sensical.domain.media.models.VideoEntity
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import app.config.AppConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.MediaListSource

class GetSearchPagedVideosUseCase(
    private val brightcoveRepository: BrightcoveGateway,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : MediaListSource<List<VideoEntity>, GetSearchPagedVideosUseCase.Params> {

    data class Params(
        val items: List<String>,
        val limit: Int,
        val playbackApi: AppConfig.PlaybackApi,
        val podcast: AppConfig.Podcast? = null,
    )

    override suspend fun fetchMedia(
        params: Params,
        currentPage: Int,
    ): Result<ApiError, List<VideoEntity>> = withContext(dispatcher) {
        /**
         * With limit 10 and 25 ids, page 2 gives start 20 and end 30.
         */
        val start = params.limit * currentPage
        val end = params.limit * (currentPage + 1)
        /**
         * The end is clamped to the list size, so page 2 above yields five ids. A start beyond
         * items.size makes subList throw.
         */
        val playlistId = params.items.subList(
            start,
            if (end > params.items.size) params.items.lastIndex + 1 else end
        )

        val playlistUrl = params.playbackApi.buildListUrl(list = playlistId, limit = playlistId.size)
        val policyKey = params.playbackApi.headers.policyKey
        val searchVideos = when (val result = brightcoveRepository.getSearchVideo(policyKey, playlistUrl)) {
            is Result.Failure -> return@withContext Result.Failure(result.error)
            is Result.Success -> result.value
        }

        /**
         * The request order is kept, and ids with no returned video are dropped. If several videos
         * share a referenceId, find takes the first.
         */
        val videoList = playlistId.mapNotNull { referenceId ->
            searchVideos.find { video -> referenceId == video.referenceId }
        }.toMutableList()

        /**
         * Only the first result is checked for podcast status. Each matched entry is replaced by
         * its cover-param copy, keeping the list order.
         */
        if (searchVideos.isNotEmpty() && searchVideos[0].isPodcast()) {
            // With no podcast config, the image paths are left unchanged.
            params.podcast?.let {
                for (index in videoList.indices) {
                    val item = videoList[index]
                    videoList[index] = item.copy(imagePath = item.imagePath + "?" + it.imgixParamsForCover)
                }
            }
        }

        Result.Success(videoList)
    }
}

/** The name the grid screens and UseCaseModule use. */
typealias SearchPagedVideosUseCase = GetSearchPagedVideosUseCase
