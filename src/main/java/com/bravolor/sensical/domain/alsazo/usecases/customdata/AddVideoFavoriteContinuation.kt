/*
 * Adds a video to the user's favorites: builds a JSON record from the params, looks up existing
 * favorites with the same reference id, and writes only when none match. A 404 from the lookup
 * triggers a different write, and other failures are passed through.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.bravolor.utils.buildJson as json
import org.json.JSONArray

internal suspend fun SaveVideoUseCase.addVideoFavorite(params: SaveVideoUseCase.Params) =
    json {
        put(params.id, "id")
        put(params.name, "name")
        put(params.thumbnail, "thumbnail")
        put(params.duration, "duration")
        put(params.referenceId, "reference_id")
        // Episode art and subtitle sit in a nested custom_fields object; put takes the value
        // first, then the key.
        put(json {
            put(params.episodeKeyArtHorizontal, "episode_key_art_horizontal")
            put(params.subtitle, "subtitle")
        }, "custom_fields")
    }.let { item ->
        // need to filter dups
        when (val either = getFavoriteVideos(
            getFavoriteVideoUseCase, ReferenceIdUseCase.Params(params.uri, params.referenceId)
        )) {
            is Result.Failure -> {
                val error = either.error
                if (error is ApiError.AlsazoRequestError) {
                    // Only code "404" leads to a write: videoFavorites is set to a one-element
                    // array holding item.
                    if (error.errorCode == "404") {
                        alsazoRepository.updateUserSettings(
                            params.uri,
                            json {
                                put(JSONArray(arrayOf(item)), "videoFavorites")
                            }
                        )
                    } else {
                        Result.Failure(either.error)
                    }
                } else {
                    Result.Failure(either.error)
                }
            }
            is Result.Success -> Result.Success(
                if (either.value.isEmpty()) {
                    // An empty lookup result means no duplicate, so item is posted to the
                    // videoFavorites path; a failed write, or an existing match, yields false.
                    alsazoRepository.updateUserSettings("${params.uri}/videoFavorites", item).getOrNull() ?: false
                } else false
            )
        }
    }
