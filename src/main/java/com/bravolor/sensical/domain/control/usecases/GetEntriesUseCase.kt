/*
 * Fetches one page of entries for the given ids from ConfigRepository, switching to the IO
 * dispatcher for the call. By default Params asks for 50 entries starting at offset 0.
 */
package com.bravolor.sensical.domain.control.usecases

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import config.ConfigRepository

class GetEntriesUseCase(
    private val configRepository: ConfigRepository
){
    data class Params(
        val ids: List<String>,
        val size: Int = 50,
        val offset: Int = 0
    )
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend operator fun invoke(params: Params) = withContext(dispatcher) {
        configRepository.getEntries(params.ids, params.size, params.offset)
    }
}
