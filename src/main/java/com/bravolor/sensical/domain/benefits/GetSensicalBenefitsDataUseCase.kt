package com.bravolor.sensical.domain.benefits

import kotlinx.coroutines.o0_2

/**
 * Holds the repository and the dispatcher that the invoke extension runs on.
 */
class GetSensicalBenefitsDataUseCase(val benefitsRepository: BenefitsRepository) {
    val dispatcher = o0_2.b
}
