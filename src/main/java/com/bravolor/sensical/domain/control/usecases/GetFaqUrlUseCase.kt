/*
 * Extracts faqUrl from the app metadata, requesting it on each call and returning
 * GetMetadataUseCase's ApiError unchanged on failure.
 */
package com.bravolor.sensical.domain.control.usecases

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result

class GetFaqUrlUseCase(private val getMetadataUseCase: GetMetadataUseCase) {

    suspend operator fun invoke(): Result<ApiError, String> =
        when (val result = getMetadataUseCase.invoke()) {
            is Result.Failure -> Result.Failure(result.error)
            is Result.Success -> Result.Success(result.value.faqUrl)
        }

}
