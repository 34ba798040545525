/*
 * Looks up a show in a user's favorites: invoke runs on the given dispatcher, queries the
 * showsFavorites array under the caller's uri with an id filter, and turns the returned JSON array
 * into a set of ShowsEntity, passing any repository failure through unchanged.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.google.gson.Gson
import app.domain.catalog.ShowsEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.VindiciaRepository

class GetFavoriteShowUseCase(
    private val alsazoRepository: VindiciaRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    data class Params(
        val uri: String,
        val showId: String
    )

    suspend operator fun invoke(params: Params): Result<ApiError, Set<ShowsEntity>> = withContext(dispatcher) {

        /**
         * For showId 42 this gives id eq "42"; the id is placed between the quotes as is.
         */
        val query = "id eq \"${params.showId}\""

        val showsFavoritesUrl = buildString {
            append(params.uri)
            append("/showsFavorites")
        }

        val response = alsazoRepository.getArrayCustomData(showsFavoritesUrl, null, query)

        when (response) {
            is Result.Failure -> {
                Result.Failure(
                    error = response.error
                )
            }

            is Result.Success -> {

                // Parses the response's text form as an array, so an empty array gives an empty
                // set and equal entries collapse into one.
                Result.Success(
                    value = Gson()
                        .fromJson(
                            response.value.toString(),
                            Array<ShowsEntity>::class.java
                        )
                        .toSet()
                )
            }
        }
    }
}
