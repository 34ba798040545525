/*
 * Bundles the repository used by removePodcastFavorite with a Default dispatcher; Params gives the
 * uri and the podcastId to remove.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import repository.VindiciaRepository

class RemovePodcastFavoriteUseCase(
    val alsazoRepository: VindiciaRepository
) {
    val dispatcher: CoroutineDispatcher = Dispatchers.Default

    data class Params(
        val uri: String,
        val podcastId: String
    )
}
