/*
 * Routes four playback and history events either to a locally stored guest record or to background
 * jobs for sessions with profiles. trackEvent branches on the event's value string, and within
 * each branch sessionManager picks the path. The guest path reads, edits and rewrites the
 * per-age-group JSON held by GuestDataStorage, then passes the reread bookmarks to
 * updateProfileItems. The profile path launches work in GlobalScope through CoroutineUtils.
 * Heartbeat and completion events share alsazoAnalytics.pendingCount, and init must run before any
 * event because alsazoAnalytics is assigned only there.
 */
package app.analytics

import android.content.Context
import android.util.Log
import analytics3.EventField
import analytics3.ScreenName
import analytics3.TrackingEvent
import app.model2.Bookmark
import app.model2.RecentlyWatchedItem
import app.tracking.AnalyticsTracker
import com.bravolor.analytics.providers.DeleteBookmarkJob
import com.bravolor.analytics.providers.SendBookmarkJob
import com.bravolor.analytics.providers.sendRecentlyWatched
import com.bravolor.analytics.providers.updateTimeWatched
import com.bravolor.analytics.providers.AlsazoAnalytics
import com.bravolor.analytics.providers.sendWatchHistory
import com.bravolor.player.CoroutineUtils
import com.bravolor.sensical.data.alsazo.authorize.AuthorizeTimeUtils
import com.bravolor.utils.GuestDataStorage
import com.bravolor.utils.buildJson
import com.bravolor.alsazo.authentication.ageGroupOf
import com.bravolor.alsazo.authentication.BookmarkOrderComparator
import com.bravolor.alsazo.authentication.KidCustomDataRepository
import com.bravolor.alsazo.authentication.LastUpdateJsonBuilder
import com.bravolor.alsazo.authentication.ProgressStampJsonBuilder
import com.bravolor.alsazo.authentication.RecentlyWatchedOrderComparator
import com.bravolor.alsazo.authentication.VideoProgressJsonBuilder
import com.bravolor.alsazo.authentication.VideoStampJsonBuilder
import kotlinx.coroutines.GlobalScope
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements AnalyticsTracker for AnalyticsProviderType.Alsazo, and only trackEvent does any work;
 * screen views and session data are accepted and ignored.
 */
class AlsazoAnalyticsTracker : AnalyticsTracker {
    override val provider: AnalyticsProviderType = AnalyticsProviderType.Alsazo
    override val label: String = ""
    /**
     * Assigned only in init; reading it earlier throws UninitializedPropertyAccessException, so
     * every branch of trackEvent depends on init having run first.
     */
    lateinit var alsazoAnalytics: AlsazoAnalytics

    // Tracked Events Catalog
    val trackedEvents = hashSetOf(
        TrackingEvent.VideoEvent.VideoHeartbeat,
        TrackingEvent.VideoEvent.VideoComplete,
        TrackingEvent.WatchHistoryEvent.WatchHistory,
        TrackingEvent.WatchHistoryEvent.RecentlyWatched
    )

    /**
     * Answers by set membership alone, so only the four events listed above report as tracked.
     */
    override fun isTracked(event: TrackingEvent) = trackedEvents.contains(event)

    /**
     * Dispatch compares event.value strings rather than event objects. map carries the event's
     * fields keyed by EventField values. A missing VideoId becomes an empty string: the save-type
     * branches then skip their work, while completion uses it as the search key as is.
     */
    override fun trackEvent(event: TrackingEvent, map: LinkedHashMap<String, String>) {
        when (event.value) {
            TrackingEvent.VideoEvent.VideoHeartbeat.value -> {
                // Time watched is reported on every heartbeat for profile sessions, separately
                // from the bookmark cycle that follows.
                if (alsazoAnalytics.sessionManager.hasProfiles()) {

                    alsazoAnalytics.sessionManager.sessionData.value?.let { profileState ->
                        // mask 3: default context and start
                        CoroutineUtils.launchWithStart(
                            GlobalScope, block = {
                            alsazoAnalytics.updateTimeWatched(
                                profileState.profile, profileState
                            ) }
                        )
                    }

                }

                // Counted on every heartbeat, whatever the session type. When it reaches 6 a
                // bookmark save is attempted and the count returns to 0, giving one save per six
                // heartbeats.
                alsazoAnalytics.pendingCount ++
                if (alsazoAnalytics.pendingCount == 6) {
                    // Without a video id nothing is saved, but the counter is still reset at the
                    // end of this block.
                    val videoId = map[EventField.VideoId.value] ?: ""
                    if(videoId.isNotEmpty()) {

                        // Guest session: the bookmark is written straight into the stored JSON
                        // under the age-group key, synchronously on the calling thread.
                        if (alsazoAnalytics.sessionManager.hasNoProfiles()) {
                            alsazoAnalytics.sessionManager.sessionData.value?.let { profileState ->
                                val profileAge = ageGroupOf(profileState.ageLive.value ?: 0).toString()
                                // A missing current-time field reaches toSafeLong as null; the
                                // resulting long is the progress used in both branches below.
                                val videoProgress = AuthorizeTimeUtils.toSafeLong(map[EventField.VideoCurrentTime.value]?.toLong())
                                // The result selects the branch. A null or empty videoId means the
                                // video has no stored bookmark, so one is appended. Otherwise the
                                // bookmark is updated only when the new progress is not behind the
                                // stored one.
                                val bookmark = alsazoAnalytics.authService.findBookmark(profileAge, videoId)

                                if (bookmark.videoId.isNullOrEmpty()) {

                                        val context = alsazoAnalytics.authService.context
                                        try {
                                            // Built as a new ArrayList so the new entry can be
                                            // appended without changing the list that
                                            // readBookmarks returned.
                                            val guestDataList  = alsazoAnalytics.authService.readBookmarks(profileAge)
                                            val updatedGuestDataList = ArrayList(guestDataList)
                                            updatedGuestDataList.add(
                                                Bookmark(
                                                    videoId = videoId,
                                                    progress = videoProgress,
                                                    lastUpdate = System.currentTimeMillis()
                                                )
                                            )
                                            // The limit comes from the BOOKMARKS_LIMIT preference,
                                            // which is 0 when never stored.
                                            val bookmarksQty = context.getSharedPreferences("PREF_ALSAZO_API_DATA",
                                                Context.MODE_PRIVATE).getInt("BOOKMARKS_LIMIT", 0)
                                            var finalList = updatedGuestDataList
                                            // Over the limit, the list is ordered by
                                            // BookmarkOrderComparator and exactly one element, the
                                            // last, is dropped. With a limit of 3 and 3 stored,
                                            // adding one gives 4 and trimming gives 3 again. With
                                            // a limit of 0, a list holding only the new bookmark
                                            // is trimmed to empty.
                                            if(finalList.size > bookmarksQty) {
                                                val sortedList = finalList.sortedWith(BookmarkOrderComparator())
                                                finalList = ArrayList(sortedList)
                                                finalList.removeLast()
                                            }
                                            // Built from the whole trimmed list, so it replaces
                                            // the stored bookmarks_v2 array instead of adding to
                                            // it.
                                            val bookmarksArray = JSONArray()
                                            finalList.forEachIndexed { _, item ->
                                                val jResult = buildJson(VideoProgressJsonBuilder(item))
                                                bookmarksArray.put(jResult)
                                            }
                                            val currentJson = GuestDataStorage.readGuestData(context)
                                            // Nothing is written when no guest data is stored yet.
                                            // getJSONObject throws if the age-group key is absent,
                                            // and the catch below logs that and skips the write.
                                            if (currentJson.isNotEmpty()) {
                                                val jsonObject = JSONObject(currentJson)
                                                val innerJSONObject = jsonObject.getJSONObject(profileAge)
                                                // Removing and then putting the key swaps in the new
                                                // array; the same step then replaces the age-group
                                                // object in the outer JSON.
                                                innerJSONObject.remove("bookmarks_v2")
                                                innerJSONObject.put("bookmarks_v2", bookmarksArray)
                                                jsonObject.remove(profileAge)
                                                jsonObject.put(profileAge, innerJSONObject)
                                                GuestDataStorage.writeGuestData(context, jsonObject.toString())
                                            }
                                        } catch (e: Exception) {
                                            Log.e(KidCustomDataRepository.TAG, "Guest custom data error0: $e")
                                        }
                                } else if (AuthorizeTimeUtils.toSafeLong(bookmark.progress) <= videoProgress) {
                                        // Stored progress at or below the new value: stored 120
                                        // with current 300 updates the bookmark, while stored 300
                                        // with current 120 leaves it as it is. The old entry is
                                        // removed and a fresh progress stamp is appended, so the
                                        // updated video ends up last in the array.
                                        val context = alsazoAnalytics.authService.context
                                        try {
                                            val jResult = buildJson(ProgressStampJsonBuilder(videoId, videoProgress))
                                            val currentJson = GuestDataStorage.readGuestData(context)
                                            // Unlike the insert branch, the stored JSON is parsed
                                            // without an emptiness check; an empty string makes
                                            // JSONObject throw, and the catch logs it.
                                            val jsonObject = JSONObject(currentJson)
                                            val innerJSONObject = jsonObject.getJSONObject(profileAge)
                                            val bookmarksArray = innerJSONObject.getJSONArray("bookmarks_v2")
                                            // An empty array is left untouched, so nothing is
                                            // written in that case.
                                            if (bookmarksArray.length() > 0) {
                                                var index = -1
                                                for (a in 0 until bookmarksArray.length()) {
                                                    val item = bookmarksArray.getJSONObject(a)
                                                    val id = item.getString("videoId")
                                                    if (id == videoId) {
                                                        index = a
                                                        break
                                                    }
                                                }
                                                // If no entry has this id, the stamp is still
                                                // appended as a new entry.
                                                if (index != -1) bookmarksArray.remove(index)
                                                bookmarksArray.put(jResult)
                                                innerJSONObject.remove("bookmarks_v2")
                                                innerJSONObject.put("bookmarks_v2", bookmarksArray)
                                                jsonObject.remove(profileAge)
                                                jsonObject.put(profileAge, innerJSONObject)
                                                GuestDataStorage.writeGuestData(context, jsonObject.toString())
                                            }
                                        } catch (e: Exception) {
                                            Log.e(KidCustomDataRepository.TAG, "Guest custom data error: $e")
                                        }
                                    }

                                // Reread after either branch, even after a skipped or failed
                                // write, so updateProfileItems gets what is actually stored.
                                // LinkedHashSet keeps the read order and drops entries equal to an
                                // earlier one.
                                val updatedBookmarks = alsazoAnalytics.authService.readBookmarks(profileAge)
                                alsazoAnalytics.updateProfileItems(LinkedHashSet(updatedBookmarks))

                            }
                        } else {
                            // Profile session: SendBookmarkJob runs in GlobalScope, so the save
                            // happens after trackEvent returns and its outcome is not seen here.
                            alsazoAnalytics.sessionManager.sessionData.value?.let { profileState ->
                                val profileId = profileState.idLive.value.toString()
                                val videoProgress = AuthorizeTimeUtils.toSafeLong(map[EventField.VideoCurrentTime.value]?.toLong())
                                CoroutineUtils.launchWithStart(
                                    GlobalScope, block = {
                                    SendBookmarkJob(
                                        alsazoAnalytics, profileId, videoId, videoProgress
                                    ).run() }
                                )
                            }
                        }
                    }
                    alsazoAnalytics.pendingCount = 0
                }
            }
            TrackingEvent.VideoEvent.VideoComplete.value -> {
                // A finished video clears the heartbeat count, so the next bookmark save again
                // needs six fresh heartbeats.
                alsazoAnalytics.pendingCount = 0
                // For guests, the finished video's bookmark is deleted from the stored JSON; for
                // profiles, deletion is handed to DeleteBookmarkJob.
                if (alsazoAnalytics.sessionManager.hasNoProfiles()) {
                    alsazoAnalytics.sessionManager.sessionData.value?.let { profileState ->
                        val profileAge = ageGroupOf(profileState.ageLive.value ?: 0).toString()
                        val videoId = map[EventField.VideoId.value] ?: ""
                        // Stays -1 when no entry matches, and in that case nothing is written.
                        var index = -1
                        val context = alsazoAnalytics.authService.context
                        try {
                            val currentJson = GuestDataStorage.readGuestData(context)
                            // An empty store or an empty bookmarks array leaves the data
                            // unchanged.
                            if (currentJson.isNotEmpty()) {
                                val jsonObject = JSONObject(currentJson)
                                val innerJSONObject = jsonObject.getJSONObject(profileAge)
                                val bookmarksArray = innerJSONObject.getJSONArray("bookmarks_v2")
                                if (bookmarksArray.length() > 0) {
                                    for (a in 0 until bookmarksArray.length()) {
                                        val item = bookmarksArray.getJSONObject(a)
                                        val id = item.getString("videoId")
                                        if (id == videoId) {
                                            index = a
                                            break
                                        }
                                    }
                                    if (index != -1) {
                                        bookmarksArray.remove(index)
                                        innerJSONObject.remove("bookmarks_v2")
                                        innerJSONObject.put("bookmarks_v2", bookmarksArray)
                                        jsonObject.remove(profileAge)
                                        jsonObject.put(profileAge, innerJSONObject)
                                        GuestDataStorage.writeGuestData(context, jsonObject.toString())
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            Log.e(KidCustomDataRepository.TAG, "Guest custom data error2: $e")
                        }

                        // Refreshed even when nothing was removed or the read failed.
                        val updatedBookmarks = alsazoAnalytics.authService.readBookmarks(profileAge)
                        alsazoAnalytics.updateProfileItems(LinkedHashSet(updatedBookmarks))
                    }
                } else {
                    // The session state and the full event map go to DeleteBookmarkJob, which runs
                    // in GlobalScope after trackEvent returns.
                    alsazoAnalytics.sessionManager.sessionData.value?.let { profile ->
                        CoroutineUtils.launchWithStart(
                            GlobalScope, block = {
                            DeleteBookmarkJob(alsazoAnalytics, profile, map).run() }
                        ) }
                }
            }
            // Watch history is sent only for sessions with profiles; guest sessions record nothing
            // for this event.
            TrackingEvent.WatchHistoryEvent.WatchHistory.value -> {
                val videoId = map[EventField.VideoId.value] ?: ""
                if(videoId.isNotEmpty()) {
                    if (alsazoAnalytics.sessionManager.hasProfiles()) {
                        alsazoAnalytics.sessionManager.sessionData.value?.let { profile ->
                            CoroutineUtils.launchWithStart(
                                GlobalScope, block = {
                                alsazoAnalytics.sendWatchHistory(
                                    profile, videoId, map
                                ) }
                            )
                        }
                    }
                }
            }
            TrackingEvent.WatchHistoryEvent.RecentlyWatched.value -> {
                // With no session state the event is dropped. profileId is read before the guest
                // check but is used only on the profile path.
                val profileState = alsazoAnalytics.sessionManager.sessionData.value
                if (profileState != null) {
                    val profileId = profileState.idLive.value.toString()
                    val videoId = map[EventField.VideoId.value] ?: ""
                    if(videoId.isNotEmpty()) {
                        if (alsazoAnalytics.sessionManager.hasNoProfiles()) {
                            val profileAge = ageGroupOf(profileState.ageLive.value ?: 0).toString()
                            // Mirrors the guest bookmark logic without progress: a video not yet
                            // in the list is appended with a timestamp, and one already present is
                            // moved to the end of recentlyWatched_v2.
                            val guestDataList = alsazoAnalytics.authService.readRecentlyWatched(profileAge)
                            val recentlyWatched = try {
                                // first throws NoSuchElementException when no item matches. The
                                // placeholder with null fields then sends control to the insert
                                // branch.
                                guestDataList.first { it.videoId == videoId }
                            } catch (e: java.util.NoSuchElementException) {
                                RecentlyWatchedItem(null, null)
                            }
                            val context = alsazoAnalytics.authService.context
                            if (recentlyWatched.videoId.isNullOrEmpty()) {
                                try {
                                    // The list is read again here instead of reusing
                                    // guestDataList, so the copy reflects the store at this point.
                                    val updatedGuestDataList = ArrayList(alsazoAnalytics.authService.readRecentlyWatched(profileAge))
                                    updatedGuestDataList.add(
                                        RecentlyWatchedItem(
                                            videoId = videoId,
                                            lastUpdate = System.currentTimeMillis()
                                        )
                                    )
                                    // RECENTLY_WATCHED_LIMIT works like BOOKMARKS_LIMIT: it is 0
                                    // when unset, and once the list exceeds it, one element is
                                    // dropped, the last after sorting with
                                    // RecentlyWatchedOrderComparator.
                                    val recentWatchedQty = context.getSharedPreferences("PREF_ALSAZO_API_DATA",
                                        Context.MODE_PRIVATE).getInt("RECENTLY_WATCHED_LIMIT", 0)
                                    var finalList = updatedGuestDataList
                                    if(finalList.size > recentWatchedQty) {
                                        val sortedList = finalList.sortedWith(RecentlyWatchedOrderComparator())
                                        finalList = ArrayList(sortedList)
                                        finalList.removeLast()
                                    }
                                    val bookmarksArray = JSONArray()
                                    finalList.forEachIndexed { _, item ->
                                        bookmarksArray.put(buildJson(LastUpdateJsonBuilder(item)))
                                    }
                                    // There is no emptiness check here. With no stored guest data
                                    // JSONObject throws, the catch logs it, and the new item is
                                    // not saved.
                                    val currentJson = GuestDataStorage.readGuestData(context)
                                    val jsonObject = JSONObject(currentJson)
                                    val innerJSONObject = jsonObject.getJSONObject(profileAge)
                                    innerJSONObject.remove("recentlyWatched_v2")
                                    innerJSONObject.put("recentlyWatched_v2", bookmarksArray)
                                    jsonObject.remove(profileAge)
                                    jsonObject.put(profileAge, innerJSONObject)
                                    GuestDataStorage.writeGuestData(context, jsonObject.toString())
                                } catch (e: Exception) {
                                    Log.e(KidCustomDataRepository.TAG, "Guest custom data error: $e")
                                }
                            } else {
                                try {
                                    // The existing entry is replaced by a fresh stamp appended at
                                    // the end, which moves the video to the last position of
                                    // recentlyWatched_v2.
                                    val jResult = buildJson(VideoStampJsonBuilder(videoId))
                                    val currentJson = GuestDataStorage.readGuestData(context)
                                    val jsonObject = JSONObject(currentJson)
                                    val innerJSONObject = jsonObject.getJSONObject(profileAge)
                                    val bookmarksArray = innerJSONObject.getJSONArray("recentlyWatched_v2")
                                    if (bookmarksArray.length() > 0) {
                                        var index = -1
                                        for (a in 0 until bookmarksArray.length()) {
                                            val item = bookmarksArray.getJSONObject(a)
                                            if (item.getString("videoId") == videoId) {
                                                index = a
                                                break
                                            }
                                        }
                                        if (index != -1) bookmarksArray.remove(index)
                                        bookmarksArray.put(jResult)
                                        innerJSONObject.remove("recentlyWatched_v2")
                                        innerJSONObject.put("recentlyWatched_v2", bookmarksArray)
                                        jsonObject.remove(profileAge)
                                        jsonObject.put(profileAge, innerJSONObject)
                                        GuestDataStorage.writeGuestData(context, jsonObject.toString())
                                    }
                                } catch (e: Exception) {
                                    Log.e(KidCustomDataRepository.TAG, "Guest custom data error: $e")
                                }
                            }
                        } else {
                            // Profile sessions send the item through sendRecentlyWatched in
                            // GlobalScope, using the profile id read above.
                            CoroutineUtils.launchWithStart(
                                GlobalScope, block = {
                                alsazoAnalytics.sendRecentlyWatched(
                                    profileId, videoId
                                ) }
                            ) }
                    }
                }
            }
        }
    }

    /**
     * Screen views are ignored by this tracker.
     */
    override fun onScreenView(screen: ScreenName, map: LinkedHashMap<String, String>) {
    }

    /**
     * Session data is ignored as well.
     */
    override fun onSessionData(map: LinkedHashMap<String, String>) {
    }

    /**
     * Must run before trackEvent. A second call replaces alsazoAnalytics with a new instance, so
     * state held on the old one, such as pendingCount, is no longer used.
     */
    override fun init(context: Context) {
        alsazoAnalytics = AlsazoAnalytics()
    }
}
