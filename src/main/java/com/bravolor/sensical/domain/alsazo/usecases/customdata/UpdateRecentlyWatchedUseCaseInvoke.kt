package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.Result
import com.bravolor.utils.json

suspend operator fun UpdateRecentlyWatchedUseCase.invoke(params: UpdateRecentlyWatchedUseCase.Params): Result<Boolean> {
    val videoRequestBody = json(VideoRequestBodyBuilder(params.videoId))
    val url = "${params.uri}/recentlyWatched_v2"
    val filter = "videoId eq \"${params.videoId}\""
    // Both the body and the query filter key on params.videoId under recentlyWatched_v2.
    return repository.addEmptyCustomDataToArray(url, videoRequestBody, query = filter)
}
