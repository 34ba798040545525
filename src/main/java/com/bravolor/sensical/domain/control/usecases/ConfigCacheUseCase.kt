package com.bravolor.sensical.domain.control.usecases

import config.ConfigRepository

/**
 * Only keeps the repository reference and declares no operations of its own.
 */
class ConfigCacheUseCase(
    private val configRepository: ConfigRepository
) {
    /** Loads the welcome age selector entry [id]. */
    suspend operator fun invoke(id: String) = configRepository.getWelcomeAgeSelector(id)
}
