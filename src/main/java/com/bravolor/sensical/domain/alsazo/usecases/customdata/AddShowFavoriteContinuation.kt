/*
 * Adds a show to the user's favorite shows in custom data, on the injected dispatcher (IO by
 * default). It builds one JSON object for the show and asks GetFavoriteShowUseCase whether that
 * show is already stored. A 404 failure creates the showsFavorites array holding just this show.
 * Any other failure is passed back unchanged. A success writes the show only when the lookup came
 * back empty.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.bravolor.utils.buildJson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import alsazo.AlsazoRepository

class AddShowFavoriteUseCase(
    val repository: AlsazoRepository,
    val getFavoriteShowUseCase: GetFavoriteShowUseCase,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    data class Params(
        val uri: String,
        val showId: String,
        val showName: String,
        val showImage: String,
        val showStartDate: Long,
        val showEndDate: Long,
    )

    suspend operator fun invoke(params: Params): Result<ApiError, Boolean> {
        return withContext(dispatcher) {
            // Each put passes the value first and the key second, and this one object is reused by
            // both write paths below.
            val jsonShow = buildJson {
                put(params.showId, "id")
                put(params.showName, "name")
                put(params.showImage, "key_art_horizontal_image_path")
                put(params.showStartDate, "startDate")
                put(params.showEndDate, "endDate")
            }

            val favoriteShow = getFavoriteShowUseCase(
                GetFavoriteShowUseCase.Params(
                    uri = params.uri,
                    showId = params.showId
                )
            )

            when (favoriteShow) {
                is Result.Failure -> {
                    val error = favoriteShow.error
                    // A 404 means the showsFavorites array does not exist yet, so it is created
                    if (error is ApiError.AlsazoRequestError && error.errorCode == "404") {
                        // Writes a body to the base uri whose showsFavorites array holds only this
                        // show, and returns the repository's result as it is.
                        return@withContext repository.updateUserSettings(
                            uri = params.uri,
                            body = buildJson {
                                put(
                                    JSONArray(
                                        arrayOf(jsonShow)
                                    ),
                                    "showsFavorites"
                                )
                            }
                        )
                    } else {
                        return@withContext Result.Failure(favoriteShow.error)
                    }
                }
                is Result.Success -> {
                    // A non-empty lookup means the show is already a favorite, so result stays
                    // false and nothing is written.
                    val isEmpty = favoriteShow.value.isEmpty()
                    var result = false

                    // Add if show is not already in showsFavorites array
                    if (isEmpty) {
                        // Sends only the show object to the showsFavorites sub-path. A failed
                        // write and a non-Boolean value both become false, so this branch always
                        // returns Success.
                        result = repository.updateUserSettings(
                            uri = "${params.uri}/showsFavorites",
                            body = jsonShow
                        ).getOrNull() as? Boolean ?: false
                    }

                    return@withContext Result.Success(result)
                }
            }
        }
    }
}
