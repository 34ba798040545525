/*
 * Serves app configuration and content entries by combining in-memory caches held in
 * RepositoryDependencies with remote calls through ConfigApiDataSource, mostly run on the IO
 * dispatcher. Before each remote request the code gets a session id from getSession, which reuses
 * the stored session until it expires and otherwise fetches and stores a new one. If getting a
 * session fails, the request still goes out with an empty session string. getMetadata, getAssets
 * and getEntries answer from their caches when they can and store successful responses, and
 * getMetadata also writes endpoint URLs and guest limits to shared preferences. The welcome and
 * menu loaders are built from repeated getEntry calls.
 */
package com.bravolor.sensical.data.control.repository

import android.content.Context
import androidx.core.os.LocaleListCompat
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.google.gson.Gson
import config.ConfigRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import app.config.AppConfig
import app.config.AssetsConfig
import app.config.GlobalMenuItem
import app.config.NavigationItem
import app.config.PagedEntries
import app.config.PlaylistContent
import app.config.SponsoredTile
import app.config.SubtitleTile
import app.config.Tile
import app.config.WelcomeAgeSelector
import app.config.WelcomeAgeSelectorItemModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class ConfigRepositoryImpl(
    localSource: RepositoryDependencies,
    remoteSource: ConfigApiDataSource,
    private val context: Context
) : ConfigRepository {

    private val localSource = localSource
    internal val remoteSource = remoteSource

    /**
     * Most loaders wrap their bodies in withContext on this dispatcher, so the blocking
     * shared-preferences and network work runs off the caller's thread.
     */
    private val dispatcher = Dispatchers.IO

    override suspend fun getEntry(id: String): Result<ApiError, Tile> =
        withContext(dispatcher) {
            val challengeResult = getSession()
            // A session failure is not returned to the caller, and the entry request is made with
            // an empty session string instead.
            val actual = challengeResult.getOrNull() ?: ""
            remoteSource.getEntry(actual, id)
        }

    override suspend fun getWelcomeGuest(id: String): Result<ApiError, List<Tile>> =
        withContext(dispatcher) {
            // The id is split on commas, so "a,b" becomes ["a", "b"], while an id with no comma
            // becomes a single-element list.
            getWelcomeEntries(id.split(','))
        }

    companion object {
        private val TAG = Companion::class.simpleName
    }

    override suspend fun getWelcomeModal(id: String): Result<ApiError, SponsoredTile> =
        withContext(dispatcher) {
            val sessionResult = getSession()
            val actual = sessionResult.getOrNull() ?: ""
            remoteSource.getWelcomeModal(actual, id)
        }

    override suspend fun getGlobalMenu(globalMenuId: String): Result<ApiError, PagedEntries<GlobalMenuItem>> =
        withContext(dispatcher) {
            val session = getSession()
            val sessionValue = session.getOrNull() ?: ""
            remoteSource.getGlobalMenu(sessionValue, globalMenuId)
        }

    override suspend fun getMetadata(): Result<ApiError, AppConfig> =
        withContext(dispatcher) {
            // Once metadata is cached, it is returned without a session lookup or network call,
            // and shared preferences are not written again.
            localSource.cacheSource?.let { return@withContext Result.Success(it) }

            val sessionResult = getSession()
            val actual = sessionResult.getOrNull() ?: ""

            val metadata = remoteSource.getMetadata(actual)
            // Only a successful response is persisted and cached; a failure is returned unchanged,
            // so the next call tries the network again.
            if (metadata is Result.Success) {
                val cfg = metadata.value
                // Persist the config sections, URLs and limits in shared preferences
                context.getSharedPreferences("PREF_ALSAZO_API_DATA", Context.MODE_PRIVATE)
                    .edit()
                    .putString("PREF_OIDC", Gson().toJson(cfg.apiOidc))
                    .putString("PREF_IDENTITY", Gson().toJson(cfg.apiIdentityEndpoint))
                    .putString("PREF_CUSTOM", Gson().toJson(cfg.customDataApi))
                    .apply()

                val prefs = context.getSharedPreferences("PREF_ALSAZO_API_DATA", Context.MODE_PRIVATE)
                prefs.edit().putString("PREF_OIDC_ID", cfg.apiOidc.extraParams.oidcClientId).apply()

                val customURL = cfg.customDataApi.url
                val identityURL = cfg.apiIdentityEndpoint.url
                val oidcURL = cfg.apiOidc.url
                val currentUserURL = cfg.apiIdentityEndpoint.endpoints.getCurrentUser.path
                val loginPath = cfg.apiIdentityEndpoint.endpoints.login.path
                // The login URL is the identity base URL concatenated directly with the login
                // path, with no separator inserted between them.
                prefs.edit()
                    .putString("PREF_IDENTITY_URL", identityURL)
                    .putString("PREF_IDENTITY_CURRENT_USER_URL", currentUserURL)
                    .putString("PREF_CUSTOM_URL", customURL)
                    .putString("PREF_OIDC_URL", oidcURL)
                    .putString("PREF_IDENTITY_LOGIN_URL", identityURL + loginPath)
                    .apply()

                context.getSharedPreferences("PREF_ALSAZO_API_DATA", Context.MODE_PRIVATE)
                    .edit()
                    .putInt("BOOKMARKS_LIMIT", cfg.noRegistration.bookmarksLimit)
                    .putInt("FAVORITES_LIMIT", cfg.noRegistration.favoritesLimit)
                    .putInt("RECENTLY_WATCHED_LIMIT", cfg.noRegistration.recentlyWatchedLimit)
                    .apply()

                // The cache is set only after the preferences writes, and from then on later calls
                // take the early return above.
                localSource.cacheSource = cfg
            }
            metadata
        }

    /**
     * Returns true only when both the metadata cache and the assets cache are filled; the paging
     * cache and session storage are not checked.
     */
    override fun hasNoMissingData(): Boolean =
        listOf(localSource.cacheSource, localSource.apiSource).all { it != null }

    override suspend fun getWelcomeAgeSelectorItem(id: String): Result<ApiError, WelcomeAgeSelectorItemModel> =
        withContext(dispatcher) {
            val sessionResult = getSession()
            val value = sessionResult.getOrNull() ?: ""
            remoteSource.getWelcomeAgeSelectorItem(value, id)
        }

    override suspend fun getGlobalMenuItems(ids: List<String>): Result<ApiError, PagedEntries<NavigationItem>> =
        withContext(dispatcher) {
            val session = getSession()
            val sessionValue = session.getOrNull() ?: ""

            // If the menu page fails, its error is returned at once and no item entries are
            // loaded.
            val page = when (val res = remoteSource.getGlobalMenuItems(sessionValue, ids)) {
                is Result.Failure -> return@withContext Result.Failure(res.error)
                is Result.Success -> res.value
            }

            // Load the entry of every menu item concurrently and wait for all of them
            val jobs = page.entries.map { item -> async {
                // Each item's page id goes through getEntry, which gets its own session; a failed
                // entry leaves action null instead of failing the whole page.
                val entry = getEntry(item.page)
                item.action = entry.getOrNull()
            } }
            // The async children run in parallel on the IO dispatcher and set action on the items
            // in place, so the page returned below already carries every loaded action.
            jobs.awaitAll()

            Result.Success(page)
        }

    override suspend fun getEntries(ids: List<String>, size: Int, offset: Int): Result<ApiError, PagedEntries<Tile>> =
        withContext(dispatcher) {
            // The cached page answers only the same ids, size and offset.
            val key = Triple(ids, size, offset)
            val cache = localSource.pagingSource
            // Triple equality compares the id lists by content. Only one page is kept, so a
            // request with a different key replaces it when that request succeeds.
            if (cache != null && localSource.pagingKey == key) return@withContext Result.Success(cache)

            val session = getSession()
            val sessionValue = session.getOrNull() ?: ""

            val res = remoteSource.getEntries(sessionValue, ids, size, offset)
            // The page and its key are written only on success, so after a failure the previous
            // page and key stay together.
            if (res is Result.Success) localSource.pagingSource = res.value
            if (res is Result.Success) localSource.pagingKey = key
            res
        }

    override suspend fun getContainer(ids: List<String>, size: Int, offset: Int): Result<ApiError, PagedEntries<PlaylistContent>> =
        withContext(dispatcher) {
            val session = getSession()
            val sessionValue = session.getOrNull() ?: ""
            remoteSource.getContainer(sessionValue, ids, size, offset)
        }

    override suspend fun getAssets(): Result<ApiError, AssetsConfig> =
        withContext(dispatcher) {
            val cache = localSource.apiSource
            // Once assets are loaded, they are served from this cache for the life of localSource.
            if (cache != null) return@withContext Result.Success(cache)

            val session = getSession()
            val sessionValue = session.getOrNull() ?: ""

            val res = remoteSource.getAssets(sessionValue)
            if (res is Result.Success) localSource.apiSource = res.value
            res
        }

    override suspend fun getWelcomeEntries(ids: List<String>): Result<ApiError, List<Tile>> =
        withContext(dispatcher) {
            val tiles = mutableListOf<Tile>()
            // Entries are loaded one after another. Ids that fail are skipped without notice, so
            // the result is always Success, even when the list is empty.
            for (id in ids) {
                val tile = getEntry(id).getOrNull()
                if (tile != null) tiles.add(tile)
            }
            Result.Success(tiles)
        }

    override suspend fun getFeatureEntries(ids: List<String>): Result<ApiError, PagedEntries<SubtitleTile>> =
        loadFeatureEntries(this, ids)

    override suspend fun getWelcomeAgeSelector(id: String): Result<ApiError, WelcomeAgeSelector> =
        loadWelcomeAgeSelector(this, id)

    // Reuses the cached session until its expiry time (London time) has passed
    suspend fun getSession(): Result<ApiError, String> {
        localSource.storage?.let { cached ->
            val currentLocale = LocaleListCompat.getDefault().get(0)
            // The formatter uses the pattern yyyyMMdd'T'HH:mm:ss and the first default locale.
            val sdf = SimpleDateFormat("yyyyMMdd'T'HH:mm:ss", currentLocale).apply { timeZone = TimeZone.getTimeZone("Europe/London") }
            val expiry = sdf.parse(cached.expiresAt)
            // When the current time is equal to or after the expiry, the code falls through and
            // requests a new session.
            if (Date().before(expiry)) return Result.Success(cached.sessionId)
        }

        // A failure is not stored, so storage still holds the expired session and the next call
        // tries again.
        return when (val res = remoteSource.getSession()) {
            is Result.Failure -> Result.Failure(res.error)
            is Result.Success -> {
                // The new session replaces the stored one and is reused by later calls until its
                // own expiry passes.
                localSource.storage = res.value
                Result.Success(res.value.sessionId)
            }
        }
    }
}
