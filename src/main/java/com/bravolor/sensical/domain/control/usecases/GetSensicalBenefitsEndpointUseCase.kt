/*
 * Exposes the benefits URL lookup: invoke wraps this instance in a
 * GetSensicalBenefitsEndpointInvoke, which reads its getMetadataUseCase.
 */
package com.bravolor.sensical.domain.control.usecases

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class GetSensicalBenefitsEndpointUseCase(
    val getMetadataUseCase: GetMetadataUseCase
) {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend operator fun invoke() = GetSensicalBenefitsEndpointInvoke(this)()
}
