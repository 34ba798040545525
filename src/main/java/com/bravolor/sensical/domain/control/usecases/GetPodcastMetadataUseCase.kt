/*
 * Returns the podcast section of shared metadata; if the metadata lookup fails, its error is
 * returned unchanged instead.
 */
package com.bravolor.sensical.domain.control.usecases

import app.config.AppConfig.Podcast
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result

class GetPodcastMetadataUseCase(
    val getMetadataUseCase: GetMetadataUseCase
){
    suspend operator fun invoke(): Result<ApiError, Podcast> {
        return when (val result = getMetadataUseCase()) {
            is Result.Failure -> Result.Failure(result.error)
            is Result.Success -> Result.Success(result.value.podcast)
        }
    }
}
