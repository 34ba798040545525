package com.bravolor.sensical.data.control.repository

import android.content.Context
import androidx.core.os.LocaleListCompat
import com.bravolor.player.CoroutineUtils
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.google.android.gms.internal.cast.l1
import com.google.gson.Gson
import domain.ConfigRepository
import kotlinx.coroutines.Dispatchers
import app.config.AppConfig
import app.config.AssetsConfig
import app.config.GlobalMenuItem
import app.config.NavigationItem
import app.config.PagedEntries
import app.config.PlaylistContent
import app.config.SponsoredTile
import app.config.Tile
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
    private val remoteSource = remoteSource

    private val dispatcher = Dispatchers.IO

    override suspend fun getEntry(id: String): Result<ApiError, Tile> =
        CoroutineUtils.withContext(dispatcher) {
            val challengeResult = getSession()
            val actual = l1.c(challengeResult, "")
            remoteSource.getEntry(actual, id)
        }

    override suspend fun getWelcomeGuest(id: String): Result<ApiError, List<Tile>> =
        CoroutineUtils.withContext(dispatcher) {
            // The ids are split on commas without trimming, so "a, b" yields "a" and " b", and an
            // empty string yields one empty id.
            getWelcomeEntries(id.split(','))
        }

    companion object {
        private val TAG = Companion::class.simpleName
    }

    override suspend fun getWelcomeModal(id: String): Result<ApiError, SponsoredTile> =
        CoroutineUtils.withContext(dispatcher) {
            val sessionResult = getSession()
            val actual = l1.c(sessionResult, "")
            remoteSource.getWelcomeModal(actual, id)
        }

    override suspend fun getGlobalMenu(globalMenuId: String): Result<ApiError, PagedEntries<GlobalMenuItem>> =
        CoroutineUtils.withContext(dispatcher) {
            val session = getSession()
            val sessionValue = l1.c(session, "")
            remoteSource.getGlobalMenu(sessionValue, globalMenuId)
        }

    override suspend fun getMetadata(): Result<ApiError, AppConfig> =
        CoroutineUtils.withContext(dispatcher) {
            // Once metadata is cached, it is returned without a session call, and the preferences
            // below are not rewritten.
            localSource.metadata?.let { return@withContext Result.Success(it) }

            val sessionResult = getSession()
            val actual = l1.c(sessionResult, "")

            val metadata = remoteSource.getMetadata(actual)
            if (metadata is Result.Success) {
                val cfg = metadata.value
                // Persist the config sections, URLs and limits in shared preferences
                context.getSharedPreferences("PREF_ALSAZO_API_DATA", Context.MODE_PRIVATE)
                    .edit()
                    .putString("PREF_OIDC", Gson().toJson(cfg.oidc))
                    .putString("PREF_IDENTITY", Gson().toJson(cfg.identity))
                    .putString("PREF_CUSTOM", Gson().toJson(cfg.custom))
                    .apply()

                val prefs = context.getSharedPreferences("PREF_ALSAZO_API_DATA", Context.MODE_PRIVATE)
                prefs.edit().putString("PREF_OIDC_ID", cfg.oidc.config.clientId).apply()

                val customURL = cfg.custom.url
                val identityURL = cfg.identity.url
                val oidcURL = cfg.oidc.url
                val currentUserURL = cfg.identity.endpoints.currentUser.path
                val loginPath = cfg.identity.endpoints.login.path
                prefs.edit()
                    .putString("PREF_IDENTITY_URL", identityURL)
                    .putString("PREF_IDENTITY_CURRENT_USER_URL", currentUserURL)
                    .putString("PREF_CUSTOM_URL", customURL)
                    .putString("PREF_OIDC_URL", oidcURL)
                    .putString("PREF_IDENTITY_LOGIN_URL", identityURL + loginPath)
                    .apply()

                // All three edit blocks write to the same preference file; each apply() commits
                // its own keys separately.
                context.getSharedPreferences("PREF_ALSAZO_API_DATA", Context.MODE_PRIVATE)
                    .edit()
                    .putInt("BOOKMARKS_LIMIT", cfg.limits.bookmarks)
                    .putInt("FAVORITES_LIMIT", cfg.limits.favorites)
                    .putInt("RECENTLY_WATCHED_LIMIT", cfg.limits.recentlyWatched)
                    .apply()

                // The cache is set only after every preference write, so a cache hit means those
                // writes were already made in this process.
                localSource.metadata = cfg
            }
            metadata
        }

    override fun hasNoMissingData(): Boolean =
        listOf(localSource.metadata, null).all { it != null }

    override suspend fun getWelcomeAgeSelectorItem(id: String): Result<ApiError, WelcomeAgeSelectorItemModel> =
        CoroutineUtils.withContext(dispatcher) {
            val sessionResult = getSession()
            val value = l1.c(sessionResult, "")
            remoteSource.getWelcomeAgeSelectorItem(value, id)
        }

    override suspend fun getGlobalMenuItems(ids: List<String>): Result<ApiError, PagedEntries<NavigationItem>> =
        CoroutineUtils.withContext(dispatcher) {
            val session = getSession()
            val sessionValue = l1.c(session, "")

            // A failure loading the menu page fails the whole call, while failures on single
            // entries do not.
            val page = when (val res = remoteSource.getGlobalMenuItems(sessionValue, ids)) {
                is Result.Failure -> return@withContext Result.Failure(res.error)
                is Result.Success -> res.value
            }

            // Load the entry of every menu item concurrently and wait for all of them
            val jobs = coil.a_2.c(this, page.entries) { item ->
                val entry = getEntry(item.page)
                // An entry that fails to load leaves this item's action null instead of failing
                // the page.
                item.action = entry.getOrNull()
            }
            kotlinx.coroutines.d_2.a(jobs)

            // The page is returned only after every per-item job has been passed to the call
            // above.
            Result.Success(page)
        }

    override suspend fun getEntries(ids: List<String>, size: Int, offset: Int): Result<ApiError, PagedEntries<Tile>> =
        CoroutineUtils.withContext(dispatcher) {
            val cache = localSource.entries
            if (cache != null) return@withContext Result.Success(cache)

            val session = getSession()
            val sessionValue = l1.c(session, "")

            val res = remoteSource.getEntries(sessionValue, ids, size, offset)
            if (res is Result.Success) localSource.entries = res.value
            res
        }

    override suspend fun getContainer(ids: List<String>, size: Int, offset: Int): Result<ApiError, PagedEntries<PlaylistContent>> =
        CoroutineUtils.withContext(dispatcher) {
            val session = getSession()
            val sessionValue = l1.c(session, "")
            remoteSource.getContainer(sessionValue, ids, size, offset)
        }

    override suspend fun getAssets(): Result<ApiError, AssetsConfig> =
        CoroutineUtils.withContext(dispatcher) {
            val cache = localSource.assets
            if (cache != null) return@withContext Result.Success(cache)

            val session = getSession()
            val sessionValue = l1.c(session, "")

            val res = remoteSource.getAssets(sessionValue)
            if (res is Result.Success) localSource.assets = res.value
            res
        }

    override suspend fun getWelcomeEntries(ids: List<String>): Result<ApiError, List<Tile>> =
        CoroutineUtils.withContext(dispatcher) {
            // Entries are fetched one after another and keep the order of ids. Failed ids are
            // dropped, so the result is always Success, possibly with an empty list.
            val tiles = mutableListOf<Tile>()
            for (id in ids) {
                val tile = getEntry(id).getOrNull()
                if (tile != null) tiles.add(tile)
            }
            Result.Success(tiles)
        }

    // Reuses the cached session until its expiry time (London time) has passed
    suspend fun getSession(): Result<ApiError, String> {
        // A cached session is reused only while the current time is before its expiresAt, which is
        // read as "yyyyMMdd'T'HH:mm:ss" in Europe/London time whatever the device zone is.
        localSource.cacheSource?.let { cached ->
            val currentLocale = LocaleListCompat.getDefault().get(0)
            val sdf = SimpleDateFormat("yyyyMMdd'T'HH:mm:ss", currentLocale).apply { timeZone = TimeZone.getTimeZone("Europe/London") }
            val expiry = sdf.parse(cached.expiresAt)
            if (Date().before(expiry)) return Result.Success(cached.sessionId)
        }

        // A failed fetch leaves the old cache untouched, so the next call asks the remote again. A
        // successful fetch replaces the cache.
        return when (val res = remoteSource.getSession()) {
            is Result.Failure -> Result.Failure(res.error)
            is Result.Success -> {
                localSource.cacheSource = res.value
                Result.Success(res.value.sessionId)
            }
        }
    }
}
