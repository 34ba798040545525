/*
 * Reads and writes a kid profile's custom data: favorites, bookmarks, recently watched items and
 * time watched. Each remote method builds its URL the same way: appendAndGetResult writes into a
 * StringBuilder and returns the API config, one endpoint path from that config is appended, and
 * {{sonUserId}} is replaced by the given id. The finished URL and parameters then go to an
 * injected use case or straight to its repository. Guest data is read instead from
 * GuestDataStorage as JSON keyed by age group, with any failure giving an empty list.
 * getCachedCustomData and getCustomUrl use the in-memory fields first and fall back to
 * SharedPreferences.
 */
package com.bravolor.alsazo.authentication

import android.content.Context
import android.util.Log
import app.config.AppConfig
import app.model2.Bookmark
import app.model2.RecentlyWatchedItem
import com.bravolor.analytics.providers.ProviderUtilsKt.appendAndGetResult
import kotlinx.coroutines.withContext
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AddChannelFavoriteUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AddPodcastEpisodeFavoriteUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AddPodcastFavoriteUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AddShowFavoriteUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AddVideoBlockUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ShowFavoriteUseCase2
import com.bravolor.sensical.domain.alsazo.usecases.customdata.CustomDataRepositoryUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.BlockShowUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ChannelUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ClearCustomDataUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ConsentUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.invoke
import com.bravolor.sensical.domain.alsazo.usecases.customdata.CreateBookmarkUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.CustomDataHolderUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.CustomDataRepositoryHolder
import com.bravolor.sensical.domain.alsazo.usecases.customdata.CustomDataRepositoryProvider
import com.bravolor.sensical.domain.alsazo.usecases.customdata.DeleteBookmarkUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.FavoriteShowUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetBlockedShowsUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetBookmarksUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetCustomDataUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetExistingRecentlyWatchedUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetFavoritePodcastEpisodeUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetFavoriteShowUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetItemByReferenceUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetLearningReportsUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.getRecentlyWatched
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetRecentlyWatchedUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetShowFavoritesUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetSingleBookmarkUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetTimeLimitUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AlsazoRepositoryHolder2
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetVideoDataUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ReferenceIdUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.RemoveChannelFavoriteUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AlsazoRepositoryProvider
import com.bravolor.sensical.domain.alsazo.usecases.customdata.RemovePodcastFavoriteUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.RemoveShowFavoriteUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AlsazoRepositoryHolder3
import com.bravolor.sensical.domain.alsazo.usecases.customdata.SaveVideoUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AlsazoRepositoryContainer
import com.bravolor.sensical.domain.alsazo.usecases.customdata.SetTimeWatchedUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ShowFavoriteUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ShowIdUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.TimeWatchedJson
import com.bravolor.sensical.domain.alsazo.usecases.customdata.UpdateBirthdateUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetRecentlyWatchedUseCase2
import com.bravolor.sensical.domain.alsazo.usecases.customdata.UpdateVideoProgressUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.VideoLastUpdateJson
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AlsazoRepositoryCarrier
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AlsazoRepositoryHolder
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AlsazoRepositoryWrapper
import com.bravolor.utils.ApiError
import com.bravolor.utils.GuestDataStorage
import com.bravolor.utils.Result
import com.bravolor.utils.buildJson
import app.model2.GroupUser
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Holds the injected use cases as public properties that methods reach by name. Constructor
 * parameters without val are not kept as properties. The Context is used only for
 * SharedPreferences and guest storage.
 */
class KidCustomDataRepository(
    val createKidCustomDataUseCase: AlsazoRepositoryWrapper,
    getKidBirthDateUseCase: CustomDataHolderUseCase,
    val updateKidBirthDateUseCase: UpdateBirthdateUseCase,
    val createParentCustomDataUseCase: AlsazoRepositoryCarrier,
    val getEmailPreferencesUseCase: ClearCustomDataUseCase,
    val updateEmailPreferencesUseCase: ConsentUseCase,
    getConnectedDevicesUseCase: GetShowFavoritesUseCase,
    val deleteBookmarkUseCase: DeleteBookmarkUseCase,
    val sendWatchHistoryUseCase: AlsazoRepositoryHolder,
    val sendBookmarkUseCase: CreateBookmarkUseCase,
    val updateBookmarkUseCase: UpdateVideoProgressUseCase,
    val getBookmarksUseCase: GetBlockedShowsUseCase,
    val getSingleBookmarkUseCase: GetSingleBookmarkUseCase,
    val getExistingRecentlyWatchedUseCase: GetExistingRecentlyWatchedUseCase,
    val sendRecentlyWatchedUseCase: CustomDataRepositoryProvider,
    val updateRecentlyWatchedUseCase: GetVideoDataUseCase,
    val getRecentlyWatchedUseCase: GetRecentlyWatchedUseCase,
    val getLearningReportsUseCase: GetLearningReportsUseCase,
    val getTimeLimitUseCase: GetTimeLimitUseCase,
    val updateTimeLimitUseCase: GetRecentlyWatchedUseCase2,
    val getCustomDataUseCase: GetCustomDataUseCase,
    getTimeWatchedUseCase: AlsazoRepositoryHolder2,
    val updateTimeWatchedUseCase: SetTimeWatchedUseCase,
    val addShowFavoriteUseCase: FavoriteShowUseCase,
    val removeShowFavoriteUseCase: RemoveShowFavoriteUseCase,
    val addChannelFavoriteUseCase: AddChannelFavoriteUseCase,
    val removeChannelFavoriteUseCase: RemoveChannelFavoriteUseCase,
    val addVideoFavoriteUseCase: SaveVideoUseCase,
    val removeVideoFavoriteUseCase: AlsazoRepositoryHolder3,
    val getFavoriteVideoUseCase: ReferenceIdUseCase,
    val getFavoriteChannelUseCase: ChannelUseCase,
    val getFavoriteShowUseCase: GetFavoriteShowUseCase,
    val getFavoritePodcastUseCase: ShowIdUseCase,
    val addPodcastFavoriteUseCase: AddPodcastFavoriteUseCase,
    val removePodcastFavoriteUseCase: RemovePodcastFavoriteUseCase,
    val getFavoritePodcastEpisodeUseCase: GetFavoritePodcastEpisodeUseCase,
    val addPodcastEpisodeFavoriteUseCase: AddPodcastEpisodeFavoriteUseCase,
    val removePodcastEpisodeFavoriteUseCase: AlsazoRepositoryProvider,
    val updateKidCustomDataDateUseCase: CustomDataRepositoryHolder,
    val addVideoBlockUseCase: AddVideoBlockUseCase,
    getBlockedVideoUseCase: GetItemByReferenceUseCase,
    val addShowBlockedUseCase: BlockShowUseCase,
    getBlockedShowUseCase: ShowFavoriteUseCase,
    val allowBlockVideoUseCase: CustomDataRepositoryUseCase,
    val allowBlockShowUseCase: ShowFavoriteUseCase2,
    val sendAgeUpUseCase: AlsazoRepositoryContainer,
    val context: Context
) {

    // Public mutable cache that getCachedCustomData checks first. When it is null, that method
    // reads SharedPreferences on every call, and the parsed result is not written back here.
    var customDataCache: AppConfig.CustomDataApi? = null
    // Checked first by getCustomUrl. The stored fallback it reads is not saved into this field.
    var cachedCustomUrl: String? = null

    // Posts to the createCustomData endpoint. Instead of invoking the injected object, it builds a
    // new AddShowFavoriteUseCase from that object's repository, getFavoriteShowUseCase and
    // dispatcher, then invokes it with the params.
    suspend fun addShowFavorite(
        prefID: String,
        showId: String,
        title: String,
        imageUrl: String,
        createdAt: Long,
        lastUpdate: Long
    ): Result<ApiError, Boolean> {
        val builder = StringBuilder()
        // The builder is passed in, so anything appendAndGetResult writes becomes the URL prefix,
        // and the returned object supplies the endpoint paths.
        val customData = appendAndGetResult(this, builder)
        // The path is appended before replace runs, so every {{sonUserId}} in the prefix or path
        // is substituted. For a path like /users/{{sonUserId}}/data and prefID k1, the result ends
        // in /users/k1/data. If any link in the safe-call chain is null, StringBuilder appends the
        // text null.
        val url = builder.append(customData?.endpoints?.createCustomData?.path).toString().replace("{{sonUserId}}", prefID)
        val params = AddShowFavoriteUseCase.Params(url, showId, title, imageUrl, createdAt, lastUpdate)
        val useCase = addShowFavoriteUseCase
        return AddShowFavoriteUseCase(useCase.repository, useCase.getFavoriteShowUseCase, useCase.dispatcher)(params)
    }

    // CreateBookmarkUseCase.Params takes started before progress, which is the reverse of this
    // method's parameter order. The result is typed Any?, so callers must cast it.
    suspend fun sendBookmark(progress: Long, prefID: String, started: String): Any? {
        val builder = StringBuilder()
        val customData = appendAndGetResult(this, builder)
        val url = builder.append(customData?.endpoints?.createCustomData?.path).toString().replace("{{sonUserId}}", prefID)
        val params = CreateBookmarkUseCase.Params(url, started, progress)
        val useCase = sendBookmarkUseCase
        return useCase(params)
    }

    // Uses the getCustomData endpoint and getCustomDataUseCase, passing the strings list with the
    // URL. The result is a parsed GroupUser.CustomData.
    suspend fun sendCustomData(prefID: String, strings: ArrayList<String>): Result<ApiError, GroupUser.CustomData> {
        val builder = StringBuilder()
        val customData = appendAndGetResult(this, builder)
        val url = builder.append(customData?.endpoints?.getCustomData?.path).toString().replace("{{sonUserId}}", prefID)
        return getCustomDataUseCase.invoke(
            GetCustomDataUseCase.Params(url, strings)
        )
    }

    // Base URL with the {{sonUserId}} placeholder replaced by the kid id
    fun getKidUrl(kidId: String): String {
        val builder = StringBuilder()
        val customData = appendAndGetResult(this, builder)
        return builder.append(customData?.endpoints?.getCustomData?.path).toString().replace("{{sonUserId}}", kidId)
    }

    // Works from local guest data only, with no network call. It returns the first bookmark whose
    // videoId matches. If nothing matches, or readBookmarks failed and returned empty, it returns
    // Bookmark(null, null, null), so callers check its fields for null rather than the result
    // itself.
    fun findBookmark(ageGroup: String, videoId: String): Bookmark {
        return readBookmarks(ageGroup).firstOrNull { it.videoId == videoId } ?: Bookmark(null, null, null)
    }

    suspend fun getRecentlyWatched(prefID: String): Result<ApiError, LinkedHashSet<RecentlyWatchedItem>> {
        val builder = StringBuilder()
        val customData = appendAndGetResult(this, builder)
        val url = builder.append(customData?.endpoints?.getCustomData?.path).toString().replace("{{sonUserId}}", prefID)
        val params = GetRecentlyWatchedUseCase.Params(url)
        val useCase = getRecentlyWatchedUseCase
        // withContext runs the getRecentlyWatched extension on the use case's own dispatcher and
        // returns its result once it completes.
        return withContext(useCase.dispatcher) { useCase.getRecentlyWatched(params) }
    }

    suspend fun fetchSingleBookmark(prefID: String, videoId: String): Result<ApiError, Bookmark> {
        val builder = StringBuilder()
        val customData = appendAndGetResult(this, builder)
        val url = builder.append(customData?.endpoints?.getCustomData?.path).toString().replace("{{sonUserId}}", prefID)
        val params = GetSingleBookmarkUseCase.Params(url, videoId)
        val useCase = getSingleBookmarkUseCase
        // Runs the single-bookmark lookup on the use case's dispatcher, the same way
        // getRecentlyWatched does.
        return withContext(useCase.dispatcher) { useCase(params) }
    }

    suspend fun getBookmarks(prefID: String): Result<ApiError, LinkedHashSet<Bookmark>> {
        val builder = StringBuilder()
        val customData = appendAndGetResult(this, builder)
        val url = builder.append(customData?.endpoints?.getCustomData?.path).toString().replace("{{sonUserId}}", prefID)
        val params = GetBookmarksUseCase.Params(url)
        val useCase = getBookmarksUseCase
        // The injected property is typed GetBlockedShowsUseCase. A new GetBookmarksUseCase is
        // built from its repository and dispatcher on each call.
        return GetBookmarksUseCase(useCase.repository, useCase.dispatcher)(params)
    }

    suspend fun sendRecentlyWatched(prefID: String, videoId: String): Result<ApiError, Boolean> {
        val builder = StringBuilder()
        val customData = appendAndGetResult(this, builder)
        // The /recentlyWatched_v2 suffix is added to the createCustomData path before the
        // placeholder is replaced.
        val url = builder.append(customData?.endpoints?.createCustomData?.path).append("/recentlyWatched_v2").toString()
            .replace("{{sonUserId}}", prefID)
        val useCase = sendRecentlyWatchedUseCase
        val json = buildJson(VideoLastUpdateJson(videoId))
        // Calls updateUserSettings on the use case's repository directly, with a body built from
        // VideoLastUpdateJson(videoId). There is no use-case invoke and no withContext here.
        return useCase.alsazoRepository.updateUserSettings(url, json)
    }

    suspend fun updateKidCustomDataDate(prefID: String, json: JSONObject): Result<ApiError, Boolean> {
        val builder = StringBuilder()
        val customData = appendAndGetResult(this, builder)
        val url = builder.append(customData?.endpoints?.updateCustomData?.path).toString().replace("{{sonUserId}}", prefID)
        // The caller's JSONObject is sent unchanged to the updateCustomData URL, with null for the
        // last two setCustomData arguments.
        return updateKidCustomDataDateUseCase.alsazoRepository.setCustomData(url, json, null, null)
    }

    suspend fun updateTimeWatched(prefID: String, timeWatched: Long): Result<ApiError, Boolean> {
        val builder = StringBuilder()
        val customData = appendAndGetResult(this, builder)
        val url = builder.append(customData?.endpoints?.updateCustomData?.path).toString().replace("{{sonUserId}}", prefID)
        val params = SetTimeWatchedUseCase.Params(url, timeWatched)
        val useCase = updateTimeWatchedUseCase
        // The params are wrapped in TimeWatchedJson and serialized by buildJson. The same URL also
        // goes to setCustomData as its first argument.
        val json = buildJson(TimeWatchedJson(params))
        return useCase.repository.setCustomData(url, json, null, null)
    }

    // Returns customDataCache when it is set. Otherwise it parses the JSON stored under
    // PREF_CUSTOM with Gson into AppConfig.CustomDataApi.
    fun getCachedCustomData(): AppConfig.CustomDataApi? {
        var customData = customDataCache
        if (customData == null) {
            // Mode 0 is Context.MODE_PRIVATE. The same preferences file is read by getCustomUrl.
            val storedValue = context.getSharedPreferences("PREF_ALSAZO_API_DATA", 0)
                .getString("PREF_CUSTOM", "")
            customData = if (storedValue != null) {
                Gson().fromJson(storedValue, AppConfig.CustomDataApi::class.java)
            } else {
                null
            }
        }
        return customData
    }

    // Returns cachedCustomUrl when it is set, otherwise the stored PREF_CUSTOM_URL value. It never
    // returns null, because the Elvis operator turns a null into "".
    fun getCustomUrl(): String {
        var customUrl = cachedCustomUrl
        if (customUrl == null) {
            customUrl = context.getSharedPreferences("PREF_ALSAZO_API_DATA", 0)
                .getString("PREF_CUSTOM_URL", "") ?: ""
        }
        return customUrl
    }

    fun readBookmarks(ageGroup: String): List<Bookmark> {
        try {
            val guestDataString = GuestDataStorage.readGuestData(context)
            // When guest data is empty, the method returns an empty list without trying to parse
            // it.
            if (guestDataString.length > 0) {
                // getJSONObject and getJSONArray throw if the age-group key or the bookmarks_v2
                // array is missing. The catch below turns that into an empty list.
                val jsonArray = JSONObject(guestDataString).getJSONObject(ageGroup).getJSONArray("bookmarks_v2")
                val items = ArrayList<Bookmark>()
                if (jsonArray.length() > 0) {
                    val length = jsonArray.length()
                    for (index in 0 until length) {
                        // Every entry must have videoId, progress and lastUpdate. One missing or
                        // mistyped field throws, and the whole list is discarded rather than
                        // partly returned.
                        val entry = jsonArray.getJSONObject(index)
                        items.add(
                            Bookmark(
                                entry.getString("videoId"),
                                entry.getLong("progress"),
                                entry.getLong("lastUpdate")
                            )
                        )
                    }
                }
                // Bookmarks are returned in stored order without sorting, unlike
                // readRecentlyWatched.
                return items
            }
            return emptyList()
        } catch (e: Exception) {
            // The message differs from readRecentlyWatched's message, which tells the two failures
            // apart in the log.
            Log.e(TAG, "Guest custom data error3: $e")
            return emptyList()
        }
    }

    // Has no empty-string guard. JSONObject("") throws a JSONException, which the catch turns into
    // an empty list, the same outcome readBookmarks reaches early.
    fun readRecentlyWatched(ageGroup: String): List<RecentlyWatchedItem> {
        try {
            val guestDataString = GuestDataStorage.readGuestData(context)
            val jsonArray = JSONObject(guestDataString).getJSONObject(ageGroup).getJSONArray("recentlyWatched_v2")
            val items = ArrayList<RecentlyWatchedItem>()
            if (jsonArray.length() > 0) {
                val length = jsonArray.length()
                for (index in 0 until length) {
                    // As in readBookmarks, one entry without videoId or lastUpdate fails the whole
                    // read.
                    val entry = jsonArray.getJSONObject(index)
                    items.add(
                        RecentlyWatchedItem(
                            entry.getString("videoId"),
                            entry.getLong("lastUpdate")
                        )
                    )
                }
            }
            // sortedWith returns a new list and is stable, so equal timestamps keep their stored
            // order. For stored lastUpdate values 100, 300 and 200, the result is ordered 300,
            // 200, 100.
            return items.sortedWith(LastUpdateComparator())
        } catch (e: Exception) {
            Log.e(TAG, "Guest custom data error: $e")
            return emptyList()
        }
    }

    // Orders items by lastUpdate, newest first
    class LastUpdateComparator : Comparator<RecentlyWatchedItem> {
        override fun compare(o1: RecentlyWatchedItem, o2: RecentlyWatchedItem): Int {
            // Passing o2 before o1 reverses the natural order. For o1 = 100 and o2 = 300,
            // compareValues(300, 100) is positive, so o1 sorts after o2.
            return compareValues(o2.lastUpdate, o1.lastUpdate)
        }
    }

    companion object {
        /**
         * Log tag used by both guest-data readers, taken from the class's simple name.
         */
        val TAG: String = KidCustomDataRepository::class.java.simpleName
    }
}
