package com.bravolor.sensical.domain.benefits

import kotlinx.coroutines.withContext

/**
 * Runs the load on the use case's dispatcher and returns whatever loadBenefits yields.
 */
suspend operator fun GetSensicalBenefitsDataUseCase.invoke(url: String
                                             ) =
    withContext(dispatcher) {
        benefitsRepository.loadBenefits(url)
}
