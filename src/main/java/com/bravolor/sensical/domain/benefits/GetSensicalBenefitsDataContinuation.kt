/*
 * Runs the repository's benefits load for url on the use case's dispatcher.
 */
package com.bravolor.sensical.domain.benefits

import kotlinx.coroutines.withContext

internal suspend fun GetSensicalBenefitsDataUseCase.loadBenefits(url: String?
                                             ) =
    withContext(dispatcher) {
        benefitsRepository.loadBenefits(url)
}
