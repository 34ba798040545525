/*
 * Wraps one ConfigRepository so it can be passed around as a single dependency.
 */
package com.bravolor.sensical.domain.control.usecases

import config.ConfigRepository

class ConfigRepositoryHolder(
    val configRepository: ConfigRepository
)
