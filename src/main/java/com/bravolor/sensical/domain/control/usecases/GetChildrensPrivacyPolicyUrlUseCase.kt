/*
 * Returns the children's privacy policy URL taken from shared metadata. If the metadata lookup
 * fails, its error is forwarded unchanged in place of a URL.
 */
package com.bravolor.sensical.domain.control.usecases

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result

class GetChildrensPrivacyPolicyUrlUseCase(
    val getMetadataUseCase: GetMetadataUseCase
) {
    suspend operator fun invoke(): Result<ApiError, String> {
        return when (val result = getMetadataUseCase()) {
            is Result.Failure -> {
                Result.Failure(result.error)
            }
            is Result.Success -> {
                Result.Success(result.value.childrenPrivacyPolicyUrl)
            }
        }
    }
}
