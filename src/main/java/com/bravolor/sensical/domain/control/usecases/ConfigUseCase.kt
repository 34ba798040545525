package com.bravolor.sensical.domain.control.usecases

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.o0_2
import l6.ConfigRepository

/**
 * Bundles the config repository with a dispatcher for callers to run on.
 */
class ConfigUseCase(
    val configRepository: ConfigRepository
) {
    val dispatcher: CoroutineDispatcher = o0_2.b
}
