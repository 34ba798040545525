/*
 * Fetches a VMap for the given URL through the Amagi gateway, running the call on the injected
 * dispatcher, which defaults to Dispatchers.IO. The gateway's Result, success or failure, is
 * returned unchanged.
 */
package com.bravolor.sensical.domain.brightcove.usecases

import app.gateway.AmagiGateway
import com.bravolor.player.CoroutineUtils.withContextCompat
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import app.epg.VMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class GetVMapUseCase(
    private val brightcoveRepository: AmagiGateway,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    data class Params(
        val url: String
    )

    suspend operator fun invoke(params: Params): Result<ApiError, VMap> =
        withContextCompat(dispatcher) {
            brightcoveRepository.getVmap(params.url)
        }
}
