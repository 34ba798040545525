/*
 * Reads the podcastsEpisodesFavorites entries under params.uri and returns them as a set of
 * VideoEntity, on the dispatcher. A repository failure is rewrapped with the same error.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.sensical.domain.media.models.VideoEntity
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.google.gson.Gson
import kotlinx.coroutines.withContext

suspend operator fun GetFavoritePodcastEpisodeUseCase.invoke(params: GetFavoritePodcastEpisodeUseCase.Params): Result<ApiError, Set<VideoEntity>> =
    withContext(dispatcher) {
        // The match is on reference_id, not on id.
        val filter = "reference_id eq \"${params.referenceId}\""
        when (val result = alsazoRepository.getArrayCustomData(
            "${params.uri}/podcastsEpisodesFavorites",
            null,
            filter
        )) {
            is Result.Success -> {
                val jsonArray = result.value

                // The JSON array is serialized back to text for Gson, and toSet removes equal
                // entries, so an empty result gives an empty set.
                Result.Success(
                    Gson().fromJson(jsonArray.toString(), Array<VideoEntity>::class.java).toSet()
                )
            }
            is Result.Failure -> Result.Failure(result.error)
        }
    }
