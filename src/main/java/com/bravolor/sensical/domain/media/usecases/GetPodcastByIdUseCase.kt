/*
 * Fetches one podcast show by id. When the show is a podcast and a podcast config is given, it
 * appends the config's imgix cover parameters as a query string to each artwork path. A repository
 * failure is passed on with the same ApiError, and a success returns either the original entity or
 * an adjusted copy of it.
 */
package com.bravolor.sensical.domain.media.usecases

import app.domain.catalog.ShowsEntity
import com.bravolor.player.CoroutineUtils
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import app.config.AppConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import media.MediaRepository

class GetPodcastByIdUseCase(
    private val mediaRepository: MediaRepository
) {
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    data class Params(
        val id: String,
        val podcast: AppConfig.Podcast?
    )

    suspend operator fun invoke(params: Params): Result<ApiError, ShowsEntity> {
        return CoroutineUtils.withContextCompat(dispatcher) {
            when (val result = mediaRepository.getPodcastShowById(params.id)) {
                is Result.Failure -> Result.Failure(result.error)
                is Result.Success -> {
                    // Declared var so the adjusted copy can replace it. Each key-art path is
                    // suffixed only when it is non-empty, so with cover params p, "a.jpg" becomes
                    // "a.jpg?p", while a null or empty path becomes "" rather than a bare "?p".
                    // imagePath is suffixed without that check.
                    var podcast = result.value

                    // get podcast config
                    val podcastConfig = params.podcast

                    // adjust artwork params if is podcast
                    if (podcast.isPodcast() && podcastConfig != null) {

                        // get key art horizontal updated path
                        val keyArtHorizontalPath = if (podcast.keyArtHorizontalImagePath.isNullOrEmpty()) {
                            ""
                        } else {
                            "${podcast.keyArtHorizontalImagePath}?${podcastConfig.imgixParamsForCover}"
                        }

                        // get key art square updated path
                        val keyArtSquarePath = if (podcast.keyArtSquareImagePath.isNullOrEmpty()) {
                            ""
                        } else {
                            "${podcast.keyArtSquareImagePath}?${podcastConfig.imgixParamsForCover}"
                        }

                        // set artwork image configuration
                        podcast = podcast.copy(
                            imagePath = "${podcast.imagePath}?${podcastConfig.imgixParamsForCover}",
                            keyArtHorizontalImagePath = keyArtHorizontalPath,
                            keyArtSquareImagePath = keyArtSquarePath
                        )
                    }

                    // Holds the untouched entity when isPodcast() is false or params.podcast is
                    // null.
                    Result.Success(podcast)
                }
            }
        }
    }
}
