/*
 * Deletes the user's bookmark entries for one video by calling deleteCustomData on the
 * bookmarks_v2 sub-path with a videoId filter, and returns the repository's Result as is.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result

internal class DeleteBookmarkInvoke(
    private val params: DeleteBookmarkUseCase.Params,
    private val deleteBookmarkUseCase: DeleteBookmarkUseCase
) {
    suspend operator fun invoke(): Result<ApiError, Boolean> {
        val path = "${params.uri}/bookmarks_v2"
        // Wraps the id in quotes, so videoId abc gives videoId eq "abc".
        val filter = "videoId eq \"${params.videoId}\""
        with(deleteBookmarkUseCase.alsazoRepository) {
            return deleteCustomData(path, null, filter)
        }
    }
}
