/*
 * Looks up one show by Params.id through MediaRepository.getShowById inside
 * CoroutineUtils.withContextCompat on Dispatchers.IO, always passing null as the second argument.
 */
package com.bravolor.sensical.domain.media.usecases

import com.bravolor.player.CoroutineUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import media.MediaRepository

class GetShowByIdUseCase(
    private val mediaRepository: MediaRepository
) {
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    data class Params(
        val id: String
    )

    suspend operator fun invoke(params: Params) = CoroutineUtils.withContextCompat(dispatcher) {
        mediaRepository.getShowById(params.id, null)
    }
}
