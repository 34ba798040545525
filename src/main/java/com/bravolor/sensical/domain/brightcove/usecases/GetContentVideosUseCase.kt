package com.bravolor.sensical.domain.brightcove.usecases

import app.config.AppConfig
import app.config.PlaylistContent
import app.config.Tile
import brightcove.BrightcoveGateway
import com.bravolor.player.CoroutineUtils.withContextCompat
import com.bravolor.sensical.domain.media.models.VideoEntity
import com.bravolor.utils.ApiError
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
    internal val brightcoveRepository: BrightcoveGateway,
    internal val alsazoRepository: AlsazoRepository,
    internal val configRepository: ConfigRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : MediaListSource<List<VideoEntity>, GetContentVideosUseCase.Params> {

    override suspend fun fetchMedia(
        params: Params,
        currentPage: Int
    ): Result<ApiError, List<VideoEntity>> = withContextCompat(dispatcher) {
        fetchPlaylistPage(params, currentPage)
    }

    suspend operator fun invoke(params: Params, currentPage: Int) = fetchMedia(params, currentPage)

    /**
     * Converts a Tile object to a VideoEntity.
     *
     * @param isBadge Whether this tile is the row's badge (else its label)
     * @return VideoEntity constructed from the Tile data
     */
    fun Tile.toVideoEntity(isBadge: Boolean): VideoEntity = VideoEntity(
        id = brightcoveVideoId,
        title = title,
        subtitle = displaySubtext,
        imagePath = imageUrl,
        referenceId = brightcoveVideoId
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
