package com.bravolor.sensical.domain.control.usecases

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class GetPageUseCase(val getEntryUseCase: ConfigRepositoryUseCase2){
    /**
     * Fixed to Dispatchers.IO rather than injected, so callers cannot swap it.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    data class Params(val pageId: String, val age: Int)

    /** The live stream URL of page [Params.pageId] for the age group of [Params.age]. */
    suspend operator fun invoke(params: Params) = GetPageLiveStreamInvoke(this, params)()
}
