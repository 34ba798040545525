/*
 * Fetches one page of shows from the media repository and, for podcast pages, appends the podcast
 * cover query parameters to each image path. A failure is returned with its error unchanged. A
 * success keeps its list as is unless the page is a podcast page and podcast params are given.
 */
package com.bravolor.sensical.domain.media.usecases

import app.domain.catalog.ShowsEntity
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result

/**
 * Suspend function to get a page of shows.
 */
suspend fun GetMediaPageUseCase.getShowsPage(
    params: GetMediaPageUseCase.Params,
    currentPage: Int
): Result<ApiError, List<ShowsEntity>> {
    var result = mediaRepository.getShows(
        params.pageLimit,
        currentPage,
        params.tableName,
        params.orderBy,
        params.ageFilter
    )

    return when (result) {
        is Result.Failure -> Result.Failure(result.error)
        is Result.Success -> {
            val podcastMediaParams = params.podcast
            val showsEntity = result.value
            // Only the first item is checked, so the whole page is treated as podcasts or not, and
            // an empty list skips the check.
            if (showsEntity.isNotEmpty() && showsEntity[0].isPodcast() && podcastMediaParams != null) {
                // imagePath is always suffixed, so "a.jpg" becomes "a.jpg?" plus the cover params,
                // while empty key-art paths become "" instead.
                val updatedList = showsEntity.map { showsEntity ->
                    showsEntity.copy(
                        imagePath = "${showsEntity.imagePath}?${podcastMediaParams.imgixParamsForCover}",
                        keyArtHorizontalImagePath = if (showsEntity.keyArtHorizontalImagePath.isNullOrEmpty()) "" else "${showsEntity.keyArtHorizontalImagePath}?${podcastMediaParams.imgixParamsForCover}",
                        keyArtSquareImagePath = if (showsEntity.keyArtSquareImagePath.isNullOrEmpty()) "" else "${showsEntity.keyArtSquareImagePath}?${podcastMediaParams.imgixParamsForCover}"
                    )
                }
                return Result.Success(updatedList)
            }
            Result.Success(showsEntity)
        }
    }
}
