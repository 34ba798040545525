package com.bravolor.sensical.domain.control.usecases

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result

/** The help page URL of the app configuration; a metadata failure passes through unchanged. */
class GetHelpUrlUseCase(
    private val getMetadataUseCase: GetMetadataUseCase
) {
    suspend operator fun invoke(): Result<ApiError, String> =
        when (val result = getMetadataUseCase()) {
            is Result.Failure -> Result.Failure(result.error)
            is Result.Success -> Result.Success(result.value.helpUrl)
        }
}
