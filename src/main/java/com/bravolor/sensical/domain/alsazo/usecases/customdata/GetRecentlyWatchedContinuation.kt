/*
 * Extends GetRecentlyWatchedUseCase with a suspend fetch of the recentlyWatched_v2 array, passing
 * -lastUpdate to the repository. Each element is decoded with Gson into an insertion-ordered set
 * of RecentlyWatchedItem, and a repository failure is returned with its error unchanged.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.google.gson.Gson
import app.model2.RecentlyWatchedItem
import org.json.JSONArray

suspend fun GetRecentlyWatchedUseCase.getRecentlyWatched(params: GetRecentlyWatchedUseCase.Params): Result<ApiError, LinkedHashSet<RecentlyWatchedItem>> {

        val fieldName = "recentlyWatched_v2"
        return when (val recentlyWatchedResult : Result<ApiError, JSONArray> = alsazoRepository.getCustomDataArray(
            params.uri + "/" + fieldName,
            "-lastUpdate", null, null
        )) {
            is Result.Failure -> {
                Result.Failure(recentlyWatchedResult.error)
            }
            is Result.Success -> {
                val items = recentlyWatchedResult.value
                // LinkedHashSet keeps the order of the returned elements and drops items that
                // RecentlyWatchedItem.equals treats as the same.
                val list = LinkedHashSet<RecentlyWatchedItem>()
                (0 until items.length()).forEach() { i ->
                    list.add(Gson().fromJson(items.getString(i), RecentlyWatchedItem::class.java))
                }
                Result.Success(list)
            }
        }
}
