/*
 * Holds a ConfigRepository reference but defines no operations.
 */
package com.bravolor.sensical.domain.control.usecases

import config.ConfigRepository

class ConfigLookupUseCase(
    private val configRepository: ConfigRepository
)
