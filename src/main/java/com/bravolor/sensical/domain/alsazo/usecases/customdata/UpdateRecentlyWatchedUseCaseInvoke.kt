/*
 * Writes a body built by VideoRequestBodyBuilder to uri/recentlyWatched_v2 through setCustomData,
 * filtered on videoId, and returns the repository's result unchanged.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.bravolor.utils.buildJson as json

suspend operator fun GetVideoDataUseCase.invoke(params: GetVideoDataUseCase.Params): Result<ApiError, Boolean> {
    val videoRequestBody = json(VideoRequestBodyBuilder(params.videoId))
    val url = "${params.uri}/recentlyWatched_v2"
    val filter = "videoId eq \"${params.videoId}\""
    return alsazoRepository.setCustomData(url, videoRequestBody, null, filter)
}
