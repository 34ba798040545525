/*
 * Fetches the app metadata and returns only its OIDC endpoint settings on success; a failed
 * metadata fetch passes its error through unchanged, so callers never see partial data.
 */
package com.bravolor.sensical.domain.control.usecases

import app.config.AppConfig
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result

class GetOIDCEndpointsUseCase(val getMetadataUseCase: GetMetadataUseCase){

    suspend operator fun invoke(): Result<ApiError, AppConfig.OidcApi> {
        return when(val metadata = getMetadataUseCase()){
            is com.bravolor.utils.Result.Failure -> {
                Result.Failure(metadata.error)
            }
            is com.bravolor.utils.Result.Success -> {
                Result.Success(metadata.value.apiOidc)
            }
        }
    }
}
