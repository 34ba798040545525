/*
 * Loads the hero entry for one table by passing Params.tableName to MediaRepository.getHero inside
 * CoroutineUtils.withContextCompat on Dispatchers.IO, and returns whatever the repository gives.
 */
package com.bravolor.sensical.domain.media.usecases

import com.bravolor.player.CoroutineUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import media.MediaRepository

class GetHeroUseCase(
    private val mediaRepository: MediaRepository
) {
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    data class Params(
        val tableName: String
    )

    suspend operator fun invoke(params: Params) = CoroutineUtils.withContextCompat(dispatcher) {
        mediaRepository.getHero(params.tableName)
    }
}
