/*
 * Holds the repository and a Default dispatcher; Params names the uri and the videoId whose
 * recently-watched entry is looked up.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import repository.VindiciaRepository

class GetExistingRecentlyWatchedUseCase(
    val alsazoRepository: VindiciaRepository
) {
    val dispatcher: CoroutineDispatcher = Dispatchers.Default

    data class Params(
        val uri: String,
        val videoId: String
    )
}
