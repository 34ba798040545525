/*
 * Blocks a show for a user: it builds a JSON record of the show, asks getBlockedShowUseCase
 * whether the show is already stored, and writes through alsazoRepository only when it is not. A
 * 404 on the lookup creates the showsBlocked array from scratch, and an existing entry yields
 * Success(false).
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.bravolor.utils.buildJson as json
import org.json.JSONArray

suspend operator fun BlockShowUseCase.invoke(params: BlockShowUseCase.Params): Result<ApiError, Boolean> {
    val newShowBlocked = json {
        put(params.showId, "id")
        put(params.showName, "name")
        put(params.showImage, "key_art_horizontal_image_path")
    }
    return when (val result1 = getBlockedShowUseCase.getBlockedShows(ShowFavoriteUseCase.Params(params.uri.orEmpty(), params.showId.orEmpty()))) {
        is Result.Failure ->
            when (result1.error) {
                // No custom data stored yet: create the showsBlocked array holding this show
                is ApiError.AlsazoRequestError ->
                    if (result1.error.errorCode == "404") alsazoRepository.updateUserSettings(
                        params.uri.orEmpty(),
                        json { put(JSONArray(arrayOf(newShowBlocked)), "showsBlocked") },
                    )
                    else Result.Failure(result1.error)
                else -> Result.Failure(result1.error)
            }
        is Result.Success -> {
            val updateResult = if (result1.value.isNotEmpty()) {
                return@invoke (Result.Success(false))
            } else {
                // A failed update is reported as Success(false), the same value as an already
                // blocked show.
                val updateResult1 = alsazoRepository.updateUserSettings("${params.uri}/showsBlocked", newShowBlocked)
                when (updateResult1) {
                    is Result.Failure -> false
                    is Result.Success -> updateResult1.value
                }
            }
            Result.Success(updateResult)
        }
    }
}
