/*
 * Asks MediaRepository.preloadAll to preload its data, wrapping the call in
 * CoroutineUtils.withContextCompat on Dispatchers.IO and returning the repository's result as is.
 */
package com.bravolor.sensical.domain.media.usecases

import com.bravolor.player.CoroutineUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import media.MediaRepository

class GetPreloadFirestoreUseCase(
    private val mediaRepository: MediaRepository
) {
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend operator fun invoke() = CoroutineUtils.withContextCompat(dispatcher) {
        mediaRepository.preloadAll()
    }
}
