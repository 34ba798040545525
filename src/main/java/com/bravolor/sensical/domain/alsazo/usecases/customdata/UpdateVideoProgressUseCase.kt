/*
 * Holds a repository, an IO-default dispatcher, and parameters naming a uri, a video id and a
 * progress value; it defines no operation.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import repository.VindiciaRepository

class UpdateVideoProgressUseCase constructor(
    val alsazoRepository: VindiciaRepository,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    data class Params(
        val uri: String,
        val videoId: String,
        val progress: Long
    )
}
