package com.bravolor.sensical.domain.control.usecases

import app.config.AppConfig
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result

/** The identity API endpoints of the app configuration; a metadata failure passes through unchanged. */
class GetIdentityEndpointsUseCase(
    private val getMetadataUseCase: GetMetadataUseCase
) {
    suspend operator fun invoke(): Result<ApiError, AppConfig.IdentityApi> =
        when (val result = getMetadataUseCase()) {
            is Result.Failure -> Result.Failure(result.error)
            is Result.Success -> Result.Success(result.value.apiIdentityEndpoint)
        }
}
