/*
 * Reads the topicsFavorites entries whose id matches params.channelId and returns them as a set of
 * TopicsEntity. A failure is passed on with its original error.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.google.gson.Gson
import app.domain.catalog.TopicsEntity
import kotlinx.coroutines.withContext

suspend operator fun ChannelUseCase.invoke(params: ChannelUseCase.Params): Result<ApiError, Set<TopicsEntity>> =
    withContext(dispatcher) {
        val filter = "id eq \"${params.channelId}\""
        when (val result = alsazoRepository.getArrayCustomData(
            "${params.uri}/topicsFavorites",
            null,
            filter
        )) {
            is Result.Success -> {
                val jsonArray = result.value

                // Gson maps the array text to TopicsEntity values, and toSet drops entries that
                // are equal, so an empty array gives an empty set.
                Result.Success(
                    Gson().fromJson(jsonArray.toString(), Array<TopicsEntity>::class.java).toSet()
                )
            }
            is Result.Failure -> Result.Failure(result.error)
        }
    }
