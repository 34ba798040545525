/*
 * Reads the custom-data array at params.uri plus "/podcastsFavorites", filtered to params.id, and
 * parses it with Gson into a set of ShowsEntity. A repository failure is passed through with its
 * error unchanged.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import app.domain.catalog.ShowsEntity
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.google.gson.Gson
import org.json.JSONArray

class GetFavoritePodcastsContinuation(
    private val params: ShowIdUseCase.Params,
    private val useCase: ShowIdUseCase,
) {

    suspend operator fun invoke(): Result<ApiError, Set<ShowsEntity>> {
        // For an id of 42 the filter reads id eq "42".
        val filter = "id eq \"${params.id}\""

        val path = "${params.uri}/podcastsFavorites"

        return when (val result = useCase.alsazoRepository.getArrayCustomData(path, null, filter)) {
            is Result.Failure -> Result.Failure(result.error)
            is Result.Success -> {
                val json = result.value
                // Gson throws on malformed JSON and nothing here catches it; toSet then drops
                // entries equal under ShowsEntity's equals.
                val list = Gson().fromJson(json.toString(), Array<ShowsEntity>::class.java)
                Result.Success(list.toSet())
            }
        }
    }
}
