/*
 * Fetches a single video asset from the Brightcove gateway on the injected dispatcher, which
 * defaults to Dispatchers.IO. For a podcast video, when podcast config is given, it appends the
 * config's cover query parameters to the image path. Failures are returned with the same error.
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

class GetVideoUseCase(
    private val brightcoveRepository: BrightcoveGateway,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    data class Params(
        val policyKey: String,
        val url: String,
        val podcast: AppConfig.Podcast?
    )

    suspend operator fun invoke(params: Params): Result<ApiError, VideoEntity> =
        withContextCompat(dispatcher) {
            when (val result: Result<ApiError, VideoEntity> = brightcoveRepository.getAsset(params.policyKey, params.url)) {
                is Result.Failure -> {
                    Result.Failure(result.error)
                }
                is Result.Success -> {
                    val video = result.value
                    // Special handling for podcast covers
                    val updatedVideo = if (video.isPodcast() && params.podcast != null) {
                        video.copy(
                            imagePath = "${video.imagePath}?${params.podcast.imgixParamsForCover}"
                        )
                    } else {
                        video
                    }
                    Result.Success(updatedVideo)
                }
            }
        }
}
