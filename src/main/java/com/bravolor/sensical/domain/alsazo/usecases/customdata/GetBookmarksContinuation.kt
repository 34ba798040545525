/*
 * Loads the user's bookmarks on the injected dispatcher by reading the bookmarks_v2 custom data,
 * parsing it with Gson into GroupUser.CustomData and returning its bookmarks set. Repository
 * failures are passed through unchanged.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model2.GroupUser
import app.model2.Bookmark
import alsazo.AlsazoRepository

class GetBookmarksUseCase(
    val repository: AlsazoRepository,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    data class Params(
        val uri: String
    )

    suspend operator fun invoke(params: Params): Result<ApiError, LinkedHashSet<Bookmark>> {
        return withContext(dispatcher) {
            when(
                val resultGroupUser = repository.getCustomData(
                    params.uri,
                    "bookmarks_v2",
                    null
                )
            ) {
                is Result.Success -> {
                    // The repository value is turned back into a string for Gson. Gson throws on
                    // malformed JSON, and that exception is not turned into a Failure here.
                    val groupUser = Gson().fromJson(
                        resultGroupUser.value.toString(),
                        GroupUser.CustomData::class.java
                    )
                    val arrayOfBookmarks = groupUser.bookmarks

                    Result.Success(arrayOfBookmarks)
                }
                is Result.Failure -> Result.Failure(resultGroupUser.error)
            }
        }
    }
}
