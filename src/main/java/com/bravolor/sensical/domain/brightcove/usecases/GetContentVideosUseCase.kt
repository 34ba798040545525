package com.bravolor.sensical.domain.brightcove.usecases

import app.config.AppConfig
import app.config.PlaylistContent
import app.config.Tile
import brightcove.BrightcoveGateway
import com.bravolor.player.withContextCompat
import com.bravolor.sensical.domain.media.models.VideoEntity
import com.bravolor.utils.Result
import config.ConfigRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import media.MediaListSource
import alsazo.AlsazoRepository

/**
 * Use case for fetching video content data from Brightcove.
 */
class GetContentVideosUseCase(
    private val brightcoveRepository: BrightcoveGateway,
    private val alsazoRepository: AlsazoRepository,
    private val configRepository: ConfigRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : MediaListSource<List<VideoEntity>, GetContentVideosUseCase.Params> {

    override suspend fun fetchMedia(
        params: Params,
        currentPage: Int
    ): Result<List<VideoEntity>> = withContextCompat(dispatcher) {

        // Only tiles that have a horizontalTwoThirds entry are used. With no container the
        // playlist is null and the plain URL fetch below is used.
        val playlist = params.container
            ?.data
            ?.filter { it.horizontalTwoThirds != null }

        // The config container is matched by exact equality between apiEndurl and params.url.
        val container = configRepository.containers.find { it.apiEndurl == params.url }
        if (playlist != null) {
            // With video exclusion off, tiles are turned into entities locally in playlist order,
            // with no network request.
            return@withContextCompat if (container != null && !container.showVidExclusion) {
                Result.Success(playlist.mapNotNull {
                    it.horizontalTwoThirds?.toVideoEntity(container.isContentCreator)
                })
            } else if (container?.alsazoApi != null) {
                // With exclusion on, the tiles' video IDs are fetched again through the
                // container's playback API, so the fetched results can be flagged as blocked.
                val listApi = container.playbackApi.buildListUrl(
                    playlist.mapNotNull {
                        it.horizontalTwoThirds?.brightcoveVideoId
                    },
                    0
                )
                when (val result = brightcoveRepository.fetchVideos(
                    container.playbackApi.headers.accountId(),
                    listApi
                )) {
                    is Result.Error -> result
                    is Result.Success -> {
                        val videoEntities = result.data
                        if (container.podcasts.isNotEmpty() && videoEntities.isNotEmpty() && videoEntities[0].isPodcast) {
                            // Only the last podcast config is read, and only the last
                            // comma-separated ID is compared below. For "a,b", only show "b" is
                            // tagged as blocked.
                            val blockedShowIds = container.podcasts.lastOrNull()?.blockedShowIds
                            val newVideoList = videoEntities.map {
                                val match = blockedShowIds?.split(",")
                                val shouldIncludeVideo = match?.lastOrNull() != it.customFields.showId
                                // podcasts is non-empty on this path, so lastOrNull() returns the
                                // last podcast config.
                                val imagePath =
                                    it.imagePath + "?" + container.podcasts.lastOrNull()?.imgixParamsForCover
                                val blockedVideo =
                                    it.copy(customFields = it.customFields.copyWithSeasonId("blocked"))

                                if (shouldIncludeVideo) {
                                    it.copy(imagePath = imagePath)
                                } else {
                                    blockedVideo.copy(imagePath = imagePath)
                                }
                            }
                            Result.Success(newVideoList)
                        } else {
                            result
                        }
                    }
                }
            } else {
                // A matching container without alsazoApi falls back to the plain fetch by policy
                // key and URL.
                brightcoveRepository.fetchVideos(
                    params.policyKey,
                    params.url
                )
            }
        } else {
            return@withContextCompat brightcoveRepository.fetchVideos(
                params.policyKey,
                params.url
            )
        }
    }

    /**
     * Converts a Tile object to a VideoEntity.
     *
     * @param isContentCreator Whether this tile is from a content creator
     * @return VideoEntity constructed from the Tile data
     */
    fun Tile.toVideoEntity(isContentCreator: Boolean): VideoEntity = VideoEntity(
        brightcoveId = brightcoveVideoId,
        title = title,
        subtitle = displaySubtext,
        imagePath = imageUrl,
        playlistId = brightcoveVideoId,
        enabled = enabled,
        isContentCreator = isContentCreator
    )

    /**
     * Parameters for the video content fetch operation.
     *
     * @property policyKey The Brightcove policy key for account authentication
     * @property url The URL to fetch videos from
     * @property limit Maximum number of videos to fetch
     * @property isContentCreator Whether this is content creator content
     */
    data class Params(
        val policyKey: String,
        val url: String,
        val limit: Int,
        val isContentCreator: Boolean = false,
        val podcast: AppConfig.Podcast? = null,
        val alsazoUrl: String? = null,
        val container: PlaylistContent? = null
    )
}
