/*
 * Deletes the podcastsFavorites entries under the uri that match the filter id eq podcastId,
 * returning the repository result unchanged.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

internal suspend fun RemovePodcastFavoriteUseCase.removePodcastFavorite(params: RemovePodcastFavoriteUseCase.Params) =
    alsazoRepository.deleteCustomData(
        "${params.uri}/podcastsFavorites",
        null,
        """id eq "${params.podcastId}""""
    )
