package com.bravolor.sensical.domain.control.usecases

import app.config.AppConfig
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result

/** The geo-blocking part of the app configuration; a metadata failure passes through unchanged. */
class GetGeoBlockingUseCase(
    private val getMetadataUseCase: GetMetadataUseCase
) {
    suspend operator fun invoke(): Result<ApiError, AppConfig.GeoBlocking> =
        when (val result = getMetadataUseCase()) {
            is Result.Failure -> Result.Failure(result.error)
            is Result.Success -> Result.Success(result.value.geoBlocking)
        }
}
