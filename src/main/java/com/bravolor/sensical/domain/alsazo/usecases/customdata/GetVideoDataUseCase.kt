/*
 * Holds the repository, an IO dispatcher and a Params that pairs a nullable uri with a required
 * video id; this class defines no fetch.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import repository.VindiciaRepository

class GetVideoDataUseCase(val alsazoRepository: VindiciaRepository) {

    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    data class Params(
        val uri: String?,
        val videoId: String
    )
}
