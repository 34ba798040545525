/*
 * Resolves the benefits URL through the GetMetadataUseCase held by the given
 * GetSensicalBenefitsEndpointUseCase. The variable angleBracketString holds the metadata Result
 * rather than a string: a failure forwards its error, and a success yields sensicalBenefitsUrl.
 */
package com.bravolor.sensical.domain.control.usecases

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result

class GetSensicalBenefitsEndpointInvoke(
    private val getSensicalBenefitsEndpointUseCase: GetSensicalBenefitsEndpointUseCase
) {
    suspend operator fun invoke(): Result<ApiError, String> {
        return when (val angleBracketString =
            getSensicalBenefitsEndpointUseCase.getMetadataUseCase()
        ) {
            is Result.Failure -> {
                Result.Failure(angleBracketString.error)
            }
            is Result.Success -> {
                Result.Success(angleBracketString.value.sensicalBenefitsUrl)
            }
        }
    }
}
