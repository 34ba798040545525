/*
 * Fetches one video's bookmark from uri/bookmarks_v2, filtered by videoId, and turns the first
 * match into a Bookmark. Bookmark(null, null, null) stands for no bookmark: it is returned on a
 * 404, on an empty array and when the first match lacks progress or lastUpdate. Other failures
 * pass through.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import app.model2.Bookmark

suspend operator fun GetSingleBookmarkUseCase.invoke(params: GetSingleBookmarkUseCase.Params): Result<ApiError, Bookmark> {
    val url = "${params.uri}/bookmarks_v2"
    val filter = "videoId eq \"${params.videoId}\""
    return when (val jsonArrayResult = repository.getArrayCustomData(url, null, filter)) {
        is Result.Failure -> {
            if (jsonArrayResult.error is ApiError.AlsazoRequestError && jsonArrayResult.error.errorCode == "404") Result.Success(Bookmark(null, null, null)) else Result.Failure(jsonArrayResult.error)
        }
        is Result.Success -> {
            // Only the first element is read; extra matches are ignored.
            if (jsonArrayResult.value.length() > 0) {
                val jsonObject = jsonArrayResult.value.getJSONObject(0)
                // Both keys are required: a record with progress but no lastUpdate falls through
                // to the empty Bookmark.
                if (jsonObject.has("progress") && jsonObject.has("lastUpdate")) {
                    val videoId = jsonObject.getString("videoId")
                    val progress = jsonObject.getLong("progress")
                    val lastUpdate = jsonObject.getLong("lastUpdate")
                    return Result.Success(Bookmark(videoId, progress, lastUpdate))
                }
            }
            return Result.Success(Bookmark(null, null, null))
        }
    }
}
