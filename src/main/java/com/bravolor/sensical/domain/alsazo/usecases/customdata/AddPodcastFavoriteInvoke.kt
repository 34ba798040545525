/*
 * Adds a podcast to the user's podcastsFavorites setting after a lookup through
 * GetFavoritePodcastsContinuation. The podcast is built once as a JSON object, and both write
 * paths reuse it. If the lookup fails with a 404, the podcast is posted to the user uri inside a
 * one-element podcastsFavorites array. If the lookup succeeds with an empty result, it is posted
 * to the uri/podcastsFavorites sub-path. A non-empty result gives Success(false) with no write,
 * and any other failure is returned unchanged.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.bravolor.utils.buildJson as json
import org.json.JSONArray

internal class AddPodcastFavoriteInvoke(
    private val addPodcastFavoriteUseCase: AddPodcastFavoriteUseCase,
    private val params: AddPodcastFavoriteUseCase.Params
) {
    suspend operator fun invoke(): Result<ApiError, Boolean> {
        // In every put call in these files, the value comes first and the key second.
        val podcastObj = json {
            put(params.id, "id")
            put(params.name, "name")
            put(params.imageHorizontal, "key_art_horizontal_image_path")
            put(params.imageSquare, "key_art_square_image_path")
            put(params.showStartDate, "startDate")
            put(params.showEndDate, "endDate")
        }
        // The lookup's Result alone decides which write, if any, follows.
        val shows =
            GetFavoritePodcastsContinuation(
                ShowIdUseCase.Params(params.uri, params.id), addPodcastFavoriteUseCase.getFavoritePodcastUseCase
            )()
        return when (shows) {
            is Result.Failure -> {
                val error = shows.error
                if (error is ApiError.AlsazoRequestError && error.errorCode == "404") {
                    // On 404 the favorites list is written with this podcast as its only entry
                    val body = json {
                        put(JSONArray(arrayOf(podcastObj)), "podcastsFavorites")
                    }
                    with(addPodcastFavoriteUseCase.alsazoRepository) {
                        updateUserSettings(params.uri, body)
                    }
                } else {
                    Result.Failure(error)
                }
            }
            is Result.Success -> {
                val favoriteShowsIds = shows.value
                val success = if (favoriteShowsIds.isNotEmpty()) {
                    // Already present: nothing is posted
                    false
                } else {
                    val response = with(addPodcastFavoriteUseCase.alsazoRepository) {
                        updateUserSettings("${params.uri}/podcastsFavorites", podcastObj)
                    }
                    // A failed or null write response turns into false, so the caller gets
                    // Success(false) rather than the repository's error.
                    response.getOrNull() ?: false
                }
                Result.Success(success)
            }
        }
    }
}
