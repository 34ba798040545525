/*
 * Supplies pages of topics as a MediaListSource: fetchMedia passes the page size, requested page
 * and age filter to the media repository inside withContextCompat on the IO dispatcher.
 */
package com.bravolor.sensical.domain.media.usecases

import app.domain.catalog.TopicsEntity
import com.bravolor.player.CoroutineUtils.withContextCompat
import kotlinx.coroutines.Dispatchers
import media.MediaListSource
import media.MediaRepository

/**
 * Use case to get a list of topics.
 */
class GetTopicsUseCase(
    private val mediaRepository: MediaRepository
) : MediaListSource<List<TopicsEntity>, GetTopicsUseCase.Params> {

    private val dispatcher = Dispatchers.IO

    data class Params(
        val pageLimit: Int,
        val ageFilter: Int
    )

    /**
     * currentPage is forwarded as given, and the return type is inferred from the
     * withContextCompat block.
     */
    override suspend fun fetchMedia(
        params: Params,
        currentPage: Int
    ) = withContextCompat(dispatcher) {
        mediaRepository.getTopics(
            params.pageLimit,
            currentPage,
            params.ageFilter
        )
    }

}
