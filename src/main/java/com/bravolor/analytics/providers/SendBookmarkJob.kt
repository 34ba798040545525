/*
 * Records a child's watch progress for one video by updating an existing bookmark, creating a new
 * one, or overwriting the child's bookmark data and then creating one. run first fetches the
 * single bookmark, and the fetch result picks the branch. Three branches re-fetch the bookmarks
 * only after their server call succeeds: the update, the create, and the overwrite followed by a
 * create. The branch that skips the update always re-fetches.
 */
package com.bravolor.analytics.providers

import android.util.Log
import com.bravolor.player.CoroutineUtils.withContextCompat
import com.bravolor.sensical.data.alsazo.authorize.AuthorizeTimeUtils
import com.bravolor.sensical.domain.alsazo.usecases.customdata.updateBookmark
import com.bravolor.sensical.domain.alsazo.usecases.customdata.UpdateVideoProgressUseCase
import com.bravolor.utils.Result
import com.bravolor.utils.buildJson
import org.json.JSONArray

class SendBookmarkJob(
    private val analytics: AlsazoAnalytics,
    private val kidId: String,
    private val videoId: String,
    private val progress: Long
) {

    suspend fun run() {
        val alsazoAuth = analytics.authService

        val bookmarkResult = alsazoAuth.fetchSingleBookmark(kidId, videoId)
        if (bookmarkResult is Result.Success) {
            val bookmark = bookmarkResult.value
            // A fetched bookmark with a null or empty videoId counts as absent, so the else branch
            // creates one through sendBookmark.
            if (!bookmark.videoId.isNullOrEmpty()) {
                val kidsProgress = AuthorizeTimeUtils.toSafeLong(bookmark.progress)
                // Progress only moves forward. A stored 120 with a new 90 skips the update, while
                // a stored 90 or 120 with a new 120 sends it.
                if (kidsProgress <= progress) {
                    val builder = StringBuilder()
                    val path = appendAndGetResult(alsazoAuth, builder)?.endpoints?.updateCustomData?.path
                    // Fill the child's user id into the endpoint template
                    val url = builder.append(path).toString().replace("{{sonUserId}}", kidId)

                    val params =
                        UpdateVideoProgressUseCase.Params(
                            progress = progress,
                            uri = url,
                            videoId = videoId
                        )

                    // The update runs on the update use case's own dispatcher, like the delete in
                    // DeleteBookmarkJob.
                    val updateResult = withContextCompat(
                        alsazoAuth.updateBookmarkUseCase.dispatcher,
                    ) { alsazoAuth.updateBookmarkUseCase.updateBookmark(params) }
                    if (updateResult is Result.Success) {
                        val bookmarks = alsazoAuth.getBookmarks(kidId)
                        if (bookmarks is Result.Success) {
                            analytics.updateProfileItems(bookmarks.value)
                        }
                    }
                } else {
                    // The stored progress is ahead, so nothing is sent, but the profile items are
                    // still refreshed from the server.
                    val bookmarks = alsazoAuth.getBookmarks(kidId)
                    if (bookmarks is Result.Success) {
                        analytics.updateProfileItems(bookmarks.value)
                    }
                }
            } else {
                val sendResult = alsazoAuth.sendBookmark(progress, kidId, videoId)
                if (sendResult is Result.Success<*>) {
                    val bookmarks = alsazoAuth.getBookmarks(kidId)
                    if (bookmarks is Result.Success) {
                        analytics.updateProfileItems(bookmarks.value)
                    }
                }
            }
        } else if (bookmarkResult is Result.Failure) {
            // A failed lookup is logged, and the child's data is then overwritten before the send
            // is tried again.
            Log.e(AlsazoAnalytics::class.simpleName, "sendBookmark: ${bookmarkResult.error}")
            // Reset the kid's bookmarks to an empty list, then send the bookmark again
            val resetResult = alsazoAuth.updateKidCustomDataDate(kidId, buildJson {
                val data = JSONArray()
                put(data, "bookmarks_v2")
            })
            // Only a successful overwrite leads to the send. A failed one is logged below, and
            // this progress value is not stored.
            if (resetResult is Result.Success) {
                val sendResult = alsazoAuth.sendBookmark(progress, kidId, videoId)
                if (sendResult is Result.Success<*>) {
                    val bookmarks = alsazoAuth.getBookmarks(kidId)
                    if (bookmarks is Result.Success) {
                        analytics.updateProfileItems(bookmarks.value)
                    }
                }
            } else if (resetResult is Result.Failure) {
                Log.e(AlsazoAnalytics::class.simpleName, "sendBookmark: ${resetResult.error}")
            }
        }
    }
}
