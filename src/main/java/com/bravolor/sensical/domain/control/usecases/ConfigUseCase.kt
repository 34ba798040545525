package com.bravolor.sensical.domain.control.usecases

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import l6.ConfigRepository

/**
 * Bundles the config repository with a dispatcher for callers to run on.
 */
class ConfigUseCase(
    val configRepository: ConfigRepository
) {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
