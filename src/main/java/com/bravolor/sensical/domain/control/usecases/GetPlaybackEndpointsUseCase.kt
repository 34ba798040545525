/*
 * Reads the playback API endpoints from shared metadata. The metadata lookup runs inside
 * CoroutineUtils.withContextCompat with the IO dispatcher. A failure's error is forwarded, and a
 * success returns apiPlaybackEndpoint.
 */
package com.bravolor.sensical.domain.control.usecases

import com.bravolor.player.CoroutineUtils
import app.config.AppConfig.PlaybackApi
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class GetPlaybackEndpointsUseCase(
    val getMetadataUseCase: GetMetadataUseCase
){
    /**
     * This dispatcher is passed to withContextCompat for the lookup.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend operator fun invoke(): Result<ApiError, PlaybackApi> = CoroutineUtils.withContextCompat(dispatcher) {
        when (val result = getMetadataUseCase()) {
            is Result.Failure -> {
                Result.Failure(result.error)
            }
            is Result.Success -> {
                val endpoints = result.value.apiPlaybackEndpoint
                Result.Success(endpoints)
            }
        }
    }
}
