/*
 * Fetches a list of videos from the Brightcove gateway on the injected dispatcher, which defaults
 * to Dispatchers.IO. When the list is a podcast and podcast config is given, it adds the config's
 * cover query parameters to each image path. Failures are returned with the same error.
 */
package com.bravolor.sensical.domain.brightcove.usecases

import brightcove.BrightcoveGateway
import com.bravolor.player.CoroutineUtils.withContextCompat
import com.bravolor.sensical.domain.media.models.VideoEntity
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import app.config.AppConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class GetSearchVideosUseCase(
    private val brightcoveRepository: BrightcoveGateway,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    data class Params(
        val policyKey: String,
        val url: String,
        val podcast: AppConfig.Podcast? = null
    )

    suspend operator fun invoke(params: Params): Result<ApiError, List<VideoEntity>> =
        withContextCompat(dispatcher) {
            when (val result: Result<ApiError, List<VideoEntity>> = brightcoveRepository.getSearchVideo(params.policyKey, params.url)) {
                is Result.Failure -> {
                    Result.Failure(result.error)
                }
                is Result.Success -> {
                    val videos = result.value
                    // Special handling for podcast covers
                    val updatedVideos = if (videos.isNotEmpty() && videos[0].isPodcast() && params.podcast != null) {
                        videos.map { video ->
                            video.copy(
                                imagePath = "${video.imagePath}?${params.podcast.imgixParamsForCover}"
                            )
                        }
                    } else {
                        videos
                    }
                    Result.Success(updatedVideos)
                }
            }
        }
}
