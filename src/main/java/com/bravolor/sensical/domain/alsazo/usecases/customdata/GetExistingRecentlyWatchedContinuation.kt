/*
 * Fetches the recentlyWatched_v2 entries filtered by video id and turns the first match into a
 * RecentlyWatchedItem. An empty result, or a first entry lacking videoId or lastUpdate, gives an
 * item with both fields null rather than a failure. Repository errors pass through unchanged.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import app.model2.RecentlyWatchedItem
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import org.json.JSONArray

@Suppress("UNCHECKED_CAST")
internal suspend fun GetExistingRecentlyWatchedUseCase.getExistingRecentlyWatched(params: GetExistingRecentlyWatchedUseCase.Params): Result<ApiError, RecentlyWatchedItem> {
    fun createItem(videoId: String?, update: Long?): RecentlyWatchedItem {
        return RecentlyWatchedItem(videoId, update)
    }

    return when (val result =
        alsazoRepository.getArrayCustomData("${params.uri}/recentlyWatched_v2", null, """videoId eq "${params.videoId}"""")) {
        is Result.Failure -> Result.Failure(result.error)
        is Result.Success -> {
            val recentlyWatched = result.value
            // Only index 0 is examined; any further matches returned by the filter are ignored.
            val item = if (recentlyWatched.length() > 0) {
                val first = recentlyWatched.getJSONObject(0)
                if (first.has("videoId") && first.has("lastUpdate")) {
                    var videoId: String
                    // videoId may be stored as a string or a number; if getString throws, the
                    // value is read as a long and converted, so 42 becomes "42".
                    try {
                        videoId = first.getString("videoId")
                    } catch (ex: Exception) {
                        videoId = first.getLong("videoId").toString()
                    }
                    // lastUpdate must be numeric; a non-numeric value throws here.
                    val lastUpdate = first.getLong("lastUpdate")
                    createItem(
                        videoId,
                        lastUpdate
                    )
                } else createItem(
                    null,
                    null
                )
            } else createItem(
                null,
                null
            )
            Result.Success(item)
        }
    }


}
