/*
 * Blocks a video for a user by looking it up with getBlockedVideoUseCase. A 404 failure creates
 * the videosBlocked list, and other failures pass through. An empty result appends the video,
 * while a non-empty one writes nothing and returns false.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.bravolor.utils.buildJson as json
import org.json.JSONArray

internal suspend fun AddVideoBlockUseCase.addVideoBlock(params: AddVideoBlockUseCase.Params): Result<ApiError, Boolean> {
    // The helper takes the value first and the key second, and custom_fields nests a second
    // object.
    val body = json {
        put(params.id, "id")
        put(params.name, "name")
        put(params.thumbnail, "thumbnail")
        put(params.duration, "duration")
        put(params.referenceId, "reference_id")
        put(json {
            put(params.episodeKeyArtHorizontal, "episode_key_art_horizontal")
            put(params.subtitle, "subtitle")
        }, "custom_fields")
    }

    val blocked = getBlockedVideoUseCase(GetItemByReferenceUseCase.Params(params.uri, params.referenceId))
    if (blocked is Result.Failure) {
        val error = blocked.error
        if (error is ApiError.AlsazoRequestError && error.errorCode == "404") {
            // Nothing stored yet: create the list with this video as its only entry
            return repository.updateUserSettings(params.uri, json { put(JSONArray(arrayOf(body)), "videosBlocked") })
        }
    }

    return when (blocked) {
        is Result.Failure -> Result.Failure(blocked.error)
        is Result.Success -> {
            // A non-empty lookup means the reference is already blocked. A failed append also
            // becomes Success(false) rather than a Failure.
            val added = if (blocked.value.isNotEmpty()) {
                false
            } else {
                repository.updateUserSettings("${params.uri}/videosBlocked", body).getOrNull() ?: false
            }
            Result.Success(added)
        }
    }
}
