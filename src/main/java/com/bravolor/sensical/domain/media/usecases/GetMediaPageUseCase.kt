/*
 * Serves pages of ShowsEntity lists as a MediaListSource, so a paging caller supplies fixed Params
 * plus a page number on each request. Each fetch runs getShowsPage with those two values inside
 * CoroutineUtils.withContextCompat on Dispatchers.IO.
 */
package com.bravolor.sensical.domain.media.usecases

import app.domain.catalog.ShowsEntity
import com.bravolor.player.CoroutineUtils
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import app.config.AppConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import media.MediaListSource
import media.MediaRepository

class GetMediaPageUseCase(
    val mediaRepository: MediaRepository
) : MediaListSource<List<ShowsEntity>, GetMediaPageUseCase.Params> {

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Settings held the same across pages; only the page argument changes from one fetchMedia call
     * to the next.
     */
    data class Params(
        val pageLimit: Int,
        val tableName: String,
        val orderBy: String,
        val ageFilter: Int,
        val podcast: AppConfig.Podcast?
    )

    override suspend fun fetchMedia(params: Params, page: Int): Result<ApiError, List<ShowsEntity>> {
        return CoroutineUtils.withContextCompat(dispatcher) {
            getShowsPage(
                params = params,
                currentPage = page
            )
        }
    }
}
