/*
 * Loads the app assets by handing this instance to GetAssetsInvoke, which calls getAssets on its
 * configRepository.
 */
package com.bravolor.sensical.domain.control.usecases

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import config.ConfigRepository

class ConfigUseCase(
    val configRepository: ConfigRepository
) {
    /**
     * Holds the IO dispatcher, though the asset call path does not read it.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** Loads the app assets (logo, avatar badges). */
    suspend operator fun invoke() = GetAssetsInvoke(this)()
}
