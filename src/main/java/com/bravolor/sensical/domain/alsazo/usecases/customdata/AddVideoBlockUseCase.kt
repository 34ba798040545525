/*
 * Adds a video to the blocked list. It holds the repository, a GetItemByReferenceUseCase for
 * blocked-video lookups and a dispatcher (IO by default), and invoke forwards Params to
 * addVideoBlock.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.sensical.domain.media.models.VideoEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import alsazo.AlsazoRepository

class AddVideoBlockUseCase(
    val repository: AlsazoRepository,
    val getBlockedVideoUseCase: GetItemByReferenceUseCase,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /** Adds the video to videosBlocked unless it is already there (addVideoBlock). */
    suspend operator fun invoke(params: Params) = addVideoBlock(params)

    /**
     * Describes the video to block and the target uri; videoFavorites may be null.
     */
    data class Params(
        val uri: String,
        val videoFavorites: LinkedHashSet<VideoEntity>?,
        val id: String,
        val name: String,
        val duration: Long,
        val thumbnail: String,
        val referenceId: String,
        val episodeKeyArtHorizontal: String,
        val subtitle: String,
    )
}
