/*
 * Carries the repository and dispatcher, Dispatchers.IO by default, for the invoke extension that
 * reads favorite podcast episodes.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import alsazo.AlsazoRepository

class GetFavoritePodcastEpisodeUseCase(
    val alsazoRepository: AlsazoRepository,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    data class Params(val uri: String, val referenceId: String)
}
