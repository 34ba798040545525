package com.bravolor.sensical.domain.control.usecases

import repository.ConfigRepository

/**
 * Only keeps the repository reference and declares no operations of its own.
 */
class ConfigHolderUseCase(
    private val configRepository: ConfigRepository
)
