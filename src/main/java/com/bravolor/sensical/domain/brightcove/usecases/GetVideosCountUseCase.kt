/*
 * Asks the Brightcove gateway for a video count for the given policy key and URL, on the injected
 * dispatcher that defaults to Dispatchers.IO. The result is whatever getVideoCount returns, passed
 * through unchanged.
 */
package com.bravolor.sensical.domain.brightcove.usecases

import brightcove.BrightcoveGateway
import com.bravolor.player.CoroutineUtils.withContextCompat
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class GetVideosCountUseCase(
    private val brightcoveRepository: BrightcoveGateway,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    data class Params(
        val policyKey: String,
        val url: String
    )

    suspend operator fun invoke(params: Params) =
        withContextCompat(dispatcher) {
            brightcoveRepository.getVideoCount(params.policyKey, params.url)
        }
}
