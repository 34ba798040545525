package com.bravolor.sensical.domain.control.usecases

import config.ConfigRepository

/**
 * Only keeps the repository reference and declares no operations of its own.
 */
class ConfigSourceUseCase(
    private val configRepository: ConfigRepository
) {
    /** Loads the sponsored welcome modal entry [id]. */
    suspend operator fun invoke(id: String) = configRepository.getWelcomeModal(id)
}
