package com.bravolor.sensical.domain.benefits

import kotlinx.coroutines.Dispatchers

/**
 * Holds the repository and the dispatcher that the invoke extension runs on.
 */
class GetSensicalBenefitsDataUseCase(val benefitsRepository: BenefitsRepository) {
    val dispatcher = Dispatchers.IO

    /** Loads the benefits JSON at url (null: the last url) on the dispatcher. */
    suspend operator fun invoke(url: String? = null) = loadBenefits(url)
}
