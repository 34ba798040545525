package com.bravolor.sensical.domain.control.usecases

import config.ConfigRepository

/**
 * Only keeps the repository reference and declares no operations of its own.
 */
class ConfigHolderUseCase(
    private val configRepository: ConfigRepository
) {
    /** Loads one tile of the welcome age selector. */
    suspend operator fun invoke(id: String) = configRepository.getWelcomeAgeSelectorItem(id)
}
