/*
 * Each public method pairs one ContentApi request with the NetworkMappers function for its body
 * and hands both to the private call helper, which returns the mapped value or a Failure. Most
 * methods take a session string, while getFeatureEntries and getWelcomeAgeSelector take an app id.
 * Nothing is cached or retried here, so each method call makes exactly one request.
 */
package com.bravolor.sensical.data.control.repository

import android.content.Context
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
import app.network.content.ContentApi
import app.network.mappers.NetworkMappers
import app.remoteconfig.CachedConfig
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import device.getUniqueId
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException
import retrofit2.Response

/**
 * Remote source of the Control CMS (Accedo One): calls ContentApi (= ControlApiService) and maps the
 * bodies with NetworkMappers. HTTP and network errors come back as Result.Failure.
 */
class ConfigApiDataSource(
    private val context: Context,
    private val api: ContentApi,
    private val mappers: NetworkMappers
) {
    /**
     * The identity mapper passes the session body through unchanged; the application key and the
     * device's unique id go with the request.
     */
    suspend fun getSession(): Result<ApiError, CachedConfig> =
        call({ it }) { api.fetchSession(APPLICATION_KEY, context.getUniqueId()) }

    suspend fun getMetadata(session: String): Result<ApiError, AppConfig> =
        call(mappers.metadataMapper) { api.fetchMetadata(session) }

    suspend fun getAssets(session: String): Result<ApiError, AssetsConfig> =
        call(mappers.assetsMapper) { api.fetchAsset(session) }

    suspend fun getEntry(session: String, id: String): Result<ApiError, Tile> =
        call(mappers.entryMapper) { api.fetchBaseEntry(session, id) }

    /**
     * Size and offset reach the request unchanged, so paging through more entries is up to the
     * caller.
     */
    suspend fun getEntries(session: String, ids: List<String>, size: Int, offset: Int): Result<ApiError, PagedEntries<Tile>> =
        call(mappers.entriesMapper) { api.fetchBaseEntries(session, ids, size, offset) }

    suspend fun getContainer(session: String, ids: List<String>, size: Int, offset: Int): Result<ApiError, PagedEntries<PlaylistContent>> =
        call(mappers.containerMapper) { api.fetchContainers(session, ids, size, offset) }

    suspend fun getGlobalMenu(session: String, globalMenuId: String): Result<ApiError, PagedEntries<GlobalMenuItem>> =
        call(mappers.globalMenuMapper) { api.fetchGlobalMenu(session, globalMenuId) }

    suspend fun getGlobalMenuItems(session: String, ids: List<String>): Result<ApiError, PagedEntries<NavigationItem>> =
        call(mappers.globalMenuItemMapper) { api.fetchListEntries(session, ids) }

    suspend fun getFeatureEntries(appId: String, ids: List<String>): Result<ApiError, PagedEntries<SubtitleTile>> =
        call(mappers.featureEntryMapper) { api.fetchFeatureEntries(appId, ids) }

    suspend fun getWelcomeModal(session: String, id: String): Result<ApiError, SponsoredTile> =
        call(mappers.welcomeModalMapper) { api.fetchSponsoredEntry(session, id) }

    suspend fun getWelcomeAgeSelector(appId: String, id: String): Result<ApiError, WelcomeAgeSelector> =
        call(mappers.welcomeAgeSelectorMapper) { api.fetchWelcomeAgeSelector(appId, id) }

    /**
     * Unlike getEntry, this calls fetchEntry, with the age-selector item mapper.
     */
    suspend fun getWelcomeAgeSelectorItem(session: String, id: String): Result<ApiError, WelcomeAgeSelectorItemModel> =
        call(mappers.welcomeAgeSelectorItemMapper) { api.fetchEntry(session, id) }

    /** Runs the request and maps a successful body; an error status, an empty body or a thrown error is a Failure. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <R> call(mapper: Function1<*, *>, request: suspend () -> Response<*>): Result<ApiError, R> =
        try {
            // The request runs inside the try, so any exception it throws ends as a Failure and
            // does not reach the caller.
            val response = request()
            val body = response.body()
            when {
                // The status is checked first because Retrofit gives an unsuccessful response a
                // null body; the HttpException keeps that response for whoever reads the error.
                !response.isSuccessful -> Result.Failure(ApiError.ServerError(HttpException(response)))
                // An empty body and a body the mapper turns into null both end as
                // UnspecifiedError; a mapper given a body of the wrong type throws a
                // ClassCastException, which the catch below turns into a ServerError.
                body == null -> Result.Failure(ApiError.UnspecifiedError)
                else -> (mapper as (Any) -> Any?).invoke(body)
                    ?.let { Result.Success(it as R) } ?: Result.Failure(ApiError.UnspecifiedError)
            }
        } catch (e: CancellationException) {
            // Rethrown so a cancelled coroutine still stops; the general catch below would
            // otherwise swallow it as a Failure.
            throw e
        } catch (e: Exception) {
            // Other exceptions, such as an IOException from the network, become a ServerError
            // wrapping them.
            Result.Failure(ApiError.ServerError(e))
        }

    companion object {
        /** Sent as X-Application-Key; the app's real key is not in the tree. */
        const val APPLICATION_KEY = "YOUR_APPLICATION_KEY"
    }
}
