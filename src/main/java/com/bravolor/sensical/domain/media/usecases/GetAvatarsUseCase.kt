/*
 * Loads avatars by calling MediaRepository.getAvatars inside CoroutineUtils.withContextCompat on
 * Dispatchers.IO; the return type is inferred from that call.
 */
package com.bravolor.sensical.domain.media.usecases

import com.bravolor.player.CoroutineUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import media.MediaRepository

class GetAvatarsUseCase(
    private val mediaRepository: MediaRepository
) {
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend operator fun invoke() = CoroutineUtils.withContextCompat(dispatcher) {
        mediaRepository.getAvatars()
    }
}
