/*
 * Queries uri/videosBlocked for entries whose reference_id equals the given referenceId by passing
 * a filter string to getArrayCustomData. It then parses the returned JSON array with Gson into a
 * set of VideoEntity, and repository failures pass through unchanged.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.sensical.domain.media.models.VideoEntity
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.google.gson.Gson

suspend operator fun GetItemByReferenceUseCase.invoke(params: GetItemByReferenceUseCase.Params): Result<ApiError, Set<VideoEntity>> {
    val gson = Gson()
    val filter = "reference_id eq \"${params.referenceId}\""
    val url = "${params.uri}/videosBlocked"
    return when (val result = alsazoRepository.getArrayCustomData(url, null, filter)) {
        is Result.Failure -> Result.Failure(result.error)
        is Result.Success -> {
            // toSet drops duplicate entities, and malformed JSON makes Gson throw instead of
            // returning a Failure.
            gson.fromJson(result.value.toString(), Array<VideoEntity>::class.java).toSet().let{ it -> Result.Success(it) }
        }
    }
}
