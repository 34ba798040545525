/*
 * Holds the repository and lookup use case that AddPodcastFavoriteInvoke reads, and its invoke
 * builds a fresh invoker for each call from these and the given Params.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import kotlinx.coroutines.Dispatchers
import repository.VindiciaRepository

class AddPodcastFavoriteUseCase(
    val alsazoRepository: VindiciaRepository,
    val getFavoritePodcastUseCase: ShowIdUseCase
) {

    val dispatcher = Dispatchers.IO

    /** Adds the podcast to podcastsFavorites unless it is already there (AddPodcastFavoriteInvoke). */
    suspend operator fun invoke(params: Params) = AddPodcastFavoriteInvoke(this, params)()

    data class Params(
        val uri: String,
        val id: String,
        val name: String,
        val imageHorizontal: String,
        val imageSquare: String,
        val showStartDate: Long,
        val showEndDate: Long
    )

}
