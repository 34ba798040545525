/*
 * Holds what is needed to store a favorite video: the repository, a ReferenceIdUseCase for lookups
 * by reference, an IO dispatcher and Params describing the video. invoke hands the whole Params to
 * addVideoFavorite.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.sensical.domain.media.models.VideoEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import repository.VindiciaRepository
import java.util.LinkedHashSet

class SaveVideoUseCase(
    val alsazoRepository: VindiciaRepository,
    val getFavoriteVideoUseCase: ReferenceIdUseCase
) {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** Adds the video to videoFavorites unless it is already there (addVideoFavorite). */
    suspend operator fun invoke(params: Params) = addVideoFavorite(params)

    /**
     * videoFavorites may be null, so any use of the cached set must handle its absence.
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
        val subtitle: String
    )
}
