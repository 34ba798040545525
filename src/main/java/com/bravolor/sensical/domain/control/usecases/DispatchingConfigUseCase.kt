/*
 * Keeps a ConfigRepository and the IO dispatcher but exposes no operations using them.
 */
package com.bravolor.sensical.domain.control.usecases

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import config.ConfigRepository

class DispatchingConfigUseCase(
    private val configRepository: ConfigRepository
){
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
