package com.bravolor.sensical.domain.control.usecases

import config.ConfigRepository

/**
 * Only holds the repository and adds no behaviour.
 */
class ConfigRepositoryUseCase(
    val configRepository: ConfigRepository
) {
    /** Loads the page containers [ids] (the "get container" use case). */
    suspend operator fun invoke(ids: List<String>) = configRepository.getContainer(ids, 50, 0)

    /** Loads one entry by id. */
    suspend operator fun invoke(id: String) = configRepository.getEntry(id)

}
