/*
 * Builds one page of recently watched videos. It reads blocked-video and blocked-show lists and a
 * page of watch history through the Alsazo repository, then looks up the history's video IDs
 * through the Brightcove gateway. Results follow history order. Videos whose id or show is blocked
 * stay in the list, but are copied with a "blocked" season ID. Podcast results also get the
 * podcast cover query string on every image path. All of the work runs on the injected dispatcher.
 */
package com.bravolor.sensical.domain.brightcove.usecases

import app.config.AppConfig
import brightcove.BrightcoveGateway
import com.bravolor.player.CoroutineUtils.withContextCompat
import com.bravolor.sensical.domain.media.models.VideoEntity
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.google.gson.Gson
import app.model2.RecentlyWatchedItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import media.MediaListSource
import app.domain.catalog.ShowsEntity
import alsazo.AlsazoRepository

/**
 * Use case to fetch a paginated list of recently watched videos.
 */
class GetPagedRecentVideosUseCase(
    private val brightcoveRepository: BrightcoveGateway,
    private val alsazoRepository: AlsazoRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : MediaListSource<List<VideoEntity>, GetPagedRecentVideosUseCase.Params> {

    /**
     * currentPage reaches only the history request; both blocked lists are read with a null page
     * argument and at most MAX_LIMIT entries.
     */
    override suspend fun fetchMedia(
        params: Params,
        currentPage: Int
    ): Result<ApiError, List<VideoEntity>> = withContextCompat(dispatcher) {
        val alsazoHistoryUrl = "${params.alsazoUrl}/recentlyWatched_v2"
        val alsazoVideosBlockedUrl = "${params.alsazoUrl}/videosBlocked"
        val alsazoShowsBlockedUrl = "${params.alsazoUrl}/showsBlocked"
        val watchedVideos = mutableListOf<RecentlyWatchedItem>()
        val blockedVideos = mutableListOf<VideoEntity>()
        val blockedShows = mutableListOf<ShowsEntity>()

        // Each array element is a JSON string parsed by Gson. On Failure the result is ignored, so
        // nothing counts as a blocked video.
        when (val result = alsazoRepository.getCustomDataArray(alsazoVideosBlockedUrl, null, MAX_LIMIT, null)) {
            is Result.Failure -> Unit
            is Result.Success -> {
                val json = result.value
                for (i in 0 until json.length()) {
                    blockedVideos.add(Gson().fromJson(json.getString(i), VideoEntity::class.java))
                }
            }
        }
        // Same pattern for blocked shows. Their ids are later compared with each video's
        // customFields.showId.
        when (val result = alsazoRepository.getCustomDataArray(alsazoShowsBlockedUrl, null, MAX_LIMIT, null)) {
            is Result.Failure -> Unit
            is Result.Success -> {
                val json = result.value
                for (i in 0 until json.length()) {
                    blockedShows.add(Gson().fromJson(json.getString(i), ShowsEntity::class.java))
                }
            }
        }
        // History uses SORT_FORMAT and the caller's limit and page. On Failure the page is empty,
        // so the ID list below is empty too.
        when (val result = alsazoRepository.getCustomDataArray(alsazoHistoryUrl, SORT_FORMAT, params.limit, currentPage)) {
            is Result.Failure -> Unit
            is Result.Success -> {
                val json = result.value
                for (i in 0 until json.length()) {
                    watchedVideos.add(Gson().fromJson(json.getString(i), RecentlyWatchedItem::class.java))
                }
            }
        }
        // distinctBy keeps the first entry for each id, so ids [5, 7, 5] become [5, 7].
        val unique = watchedVideos.distinctBy { it.id }
        val proseVideoIds = unique.map { it.id.toString() }

        // Fetch videos using the playback service with the extracted IDs
        val listApi = params.playbackApi.buildListUrl(list = proseVideoIds)
        // Only this lookup's Failure is passed back to the caller, with its error unchanged.
        return@withContextCompat when (val result = brightcoveRepository.getSearchVideo(
            params.playbackApi.headers.policyKey,
            listApi,
        )) {
            is Result.Failure -> Result.Failure(result.error)
            is Result.Success -> {
                // The order of the search results is not relied on. Each history id takes the
                // first video whose referenceId equals it, and ids with no match are dropped: ids
                // [a, b, c] with results [b, a] give [a, b].
                val videos = result.value
                // Reorder videos to match the order in proseVideoIds
                val orderedVideos = proseVideoIds.mapNotNullTo(mutableListOf()) { id ->
                    videos.find { it.referenceId == id }
                }
                val blockedIds = blockedVideos.map { it.id }
                val blockedIdsShow = blockedShows.map { it.id }
                // The podcast path is chosen from the first returned video rather than the ordered
                // list, and only when podcast settings were passed.
                if (videos.isNotEmpty() && videos[0].isPodcast() && params.podcast != null) {
                    // Podcast episodes keep the order of the matched history entries
                    val matchedVideos = orderedVideos.toList()
                    orderedVideos.clear()
                    matchedVideos.forEach {
                        val isContainedInBlockedVideos = blockedIds.contains(it.id)
                        val isContainedInBlockedShows = blockedIdsShow.contains(it.customFields.showId)
                        if (!isContainedInBlockedVideos && !isContainedInBlockedShows) {
                            // Both branches append the same cover query string; blocked items
                            // differ only by the season ID marker.
                            val imagePath = "${it.imagePath}?${params.podcast.imgixParamsForCover}"
                            orderedVideos.add(it.copy(imagePath = imagePath))
                        } else {
                            val imagePath = "${it.imagePath}?${params.podcast.imgixParamsForCover}"
                            val blockedVideo = it.copy(imagePath = imagePath, customFields = it.customFields.copyWithSeasonId("blocked"))
                            orderedVideos.add(blockedVideo)
                        }
                    }
                    Result.Success(orderedVideos)
                } else {
                    // Non-podcast items keep their image paths. Blocked ones are copied with the
                    // marker, and the rest are added as is.
                    val collectVideos = mutableListOf<VideoEntity>()
                    orderedVideos.forEach {
                        if (blockedIds.contains(it.id) || blockedIdsShow.contains(it.customFields.showId)) {
                            val blockedVideo =
                                it.copy(customFields = it.customFields.copyWithSeasonId("blocked"))
                            collectVideos.add(blockedVideo)
                        } else {
                            val blockedVideo = it
                            collectVideos.add(blockedVideo)
                        }
                    }
                    Result.Success(collectVideos)
                }
            }
        }
    }

    data class Params(
        val limit: Int,
        val alsazoUrl: String?,
        val playbackApi: AppConfig.PlaybackApi,
        val podcast: AppConfig.Podcast? = null
    )

    companion object {
        /**
         * Cap on how many blocked videos or shows are read; entries beyond it are not treated as
         * blocked.
         */
        private const val MAX_LIMIT = 50
        const val SORT_FORMAT = "-lastUpdate"
    }
}
