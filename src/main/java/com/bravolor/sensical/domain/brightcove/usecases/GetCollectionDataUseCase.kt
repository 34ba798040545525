/*
 * Fetches a Brightcove playlist by policy key and URL, running the gateway call on the injected
 * dispatcher, which defaults to the IO dispatcher.
 */
package com.bravolor.sensical.domain.brightcove.usecases

import brightcove.BrightcoveGateway
import com.bravolor.player.CoroutineUtils.withContextCompat
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Use case to fetch Brightcove video collection data.
 */
class GetCollectionDataUseCase(
    private val brightcoveRepository: BrightcoveGateway,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * The gateway's result is returned as is, with no mapping or error handling here.
     */
    suspend operator fun invoke(params: Params) = withContextCompat(dispatcher) {
        brightcoveRepository.getPlaylist(params.policyKey, params.url)
    }

    data class Params(val policyKey: String, val url: String)
}
