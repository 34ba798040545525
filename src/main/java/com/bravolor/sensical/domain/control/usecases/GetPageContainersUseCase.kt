/*
 * Holds the two repository lookups, the IO dispatcher and the page and age parameters; invoking it
 * delegates to loadPageContainers, which runs on that dispatcher.
 */
package com.bravolor.sensical.domain.control.usecases

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class GetPageContainersUseCase(val getEntryUseCase: ConfigRepositoryUseCase2,
                               val getContainerUseCase: ConfigRepositoryUseCase
){
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    data class Params(val pageId: String, val age: Int)

    suspend operator fun invoke(params: Params) = loadPageContainers(params)
}
