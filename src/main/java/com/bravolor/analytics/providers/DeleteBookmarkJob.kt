/*
 * Deletes one video's bookmark for a child profile on the server, then refreshes the profile items
 * kept by analytics. run builds the delete URL from the endpoint path that appendAndGetResult
 * returns. It runs the delete use case on that use case's own dispatcher and, only on success,
 * re-fetches the child's bookmarks for updateProfileItems.
 */
package com.bravolor.analytics.providers

import analytics3.EventField
import com.bravolor.player.CoroutineUtils.withContextCompat
import com.bravolor.sensical.domain.alsazo.usecases.customdata.DeleteBookmarkInvoke
import com.bravolor.sensical.domain.alsazo.usecases.customdata.DeleteBookmarkUseCase
import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.ProfileState

class DeleteBookmarkJob(
    private val analytics: AlsazoAnalytics,
    private val childProfile: ProfileState,
    private val data: Map<String, String>
) {

    suspend fun run() {
        val alsazoAuth = analytics.authService
        val kidId = childProfile.idLive.value.toString()
        val videoId = data[EventField.VideoId.value] ?: ""
        val builder = StringBuilder()
        val path = appendAndGetResult(alsazoAuth, builder)?.endpoints?.deleteCustomData?.path
        // Fill the child's user id into the endpoint template
        val url = builder.append(path).toString().replace("{{sonUserId}}", kidId)

        val params = DeleteBookmarkUseCase.Params(url, videoId)
        val result = withContextCompat(
            alsazoAuth.deleteBookmarkUseCase.dispatcher,
        ) { DeleteBookmarkInvoke(params, alsazoAuth.deleteBookmarkUseCase)() }
        // A failed delete ends the job here, with no refetch, so the profile items stay as they
        // were.
        if (result !is Result.Success) {
            return
        }
        // If this fetch fails, the server change still stands, but the cached items are not
        // refreshed.
        val bookmarks = alsazoAuth.getBookmarks(kidId)
        if (bookmarks is Result.Success) {
            analytics.updateProfileItems(bookmarks.value)
        }
    }
}
