/*
 * Carries the repository read by the getRecentlyWatched extension, an IO dispatcher and a Params
 * holding one nullable uri.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import repository.VindiciaRepository

class GetRecentlyWatchedUseCase(val alsazoRepository: VindiciaRepository) {

    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    data class Params(
        val uri: String?,
    )
}
