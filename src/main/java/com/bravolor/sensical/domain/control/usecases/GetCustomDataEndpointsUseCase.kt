/*
 * Narrows the app metadata to its customDataApi section. It calls GetMetadataUseCase on each
 * invocation and passes any ApiError through unchanged as a Failure.
 */
package com.bravolor.sensical.domain.control.usecases

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import app.config.AppConfig

class GetCustomDataEndpointsUseCase(private val getMetadataUseCase: GetMetadataUseCase) {

    suspend operator fun invoke(): Result<ApiError, AppConfig.CustomDataApi> =
        when (val result = getMetadataUseCase.invoke()) {
            is Result.Failure -> Result.Failure(result.error)
            is Result.Success -> Result.Success(result.value.customDataApi)
        }

}
