/*
 * Carries a VindiciaRepository and a Default dispatcher; Params pairs a uri with the channelId to
 * act on.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import repository.VindiciaRepository

class ChannelUseCase(
    val alsazoRepository: VindiciaRepository
) {
    val dispatcher: CoroutineDispatcher = Dispatchers.Default

    data class Params(
        val uri: String,
        val channelId: String
    )
}
