package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.bravolor.utils.json
import com.google.android.gms.internal.cast.l1
import org.json.JSONArray

/**
 * put takes the value first and the key second; episode art and subtitle are nested under
 * "custom_fields".
 */
internal suspend fun AddVideoBlockUseCase.addVideoBlock(params: AddVideoBlockUseCase.AddVideoBlockParams): Result<ApiError, Boolean> {
    val body = json {
        put(params.videoId, "id")
        put(params.videoName, "name")
        put(params.thumbnail, "thumbnail")
        put(params.duration, "duration")
        put(params.referenceId, "reference_id")
        put(json {
            put(params.episodeKeyArtHorizontal, "episode_key_art_horizontal")
            put(params.subtitle, "subtitle")
        }, "custom_fields")
    }

    // This lookup decides the path: create the list on 404, skip if the video is already there,
    // otherwise append.
    val blocked = getVideoBlockUseCase(GetVideoBlockUseCase.Params(params.uri, params.referenceId))
    if (blocked is Result.Failure) {
        val error = blocked.error
        // Only a 404 counts as "nothing stored yet". Any other failure is passed through unchanged
        // below.
        if (error is ApiError.HttpError && error.code == "404") {
            // Nothing stored yet: create the list with this video as its only entry
            return alsazoRepository.b(params.uri, json { put(JSONArray(arrayOf(body)), "videosBlocked") })
        }
    }

    return when (blocked) {
        is Result.Failure -> Result.Failure(blocked.error)
        is Result.Success -> {
            // A non-empty lookup means the video is already blocked, so nothing is written and the
            // result is false.
            val added = if (blocked.value.isNotEmpty()) {
                false
            } else {
                l1.c(alsazoRepository.m("${params.uri}/videosBlocked", body), false) as Boolean
            }
            Result.Success(added)
        }
    }
}
