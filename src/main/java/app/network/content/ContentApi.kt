/*
 * Declares a Retrofit service in which each suspend function issues one GET and returns the raw
 * Response, so callers check the status and body themselves. The session call exchanges an
 * application key and UUID header for a session payload, and every other call sends that session
 * in the X-Session header. Several functions share one path and differ only in the model the body
 * is parsed into, so the caller must pick the model that matches the entry it requests.
 */
package app.network.content

import com.bravolor.sensical.data.control.models.NetworkBaseEntry
import com.bravolor.sensical.data.control.models.NetworkEntries
import com.bravolor.sensical.data.control.models.NetworkGlobalMenu
import com.bravolor.sensical.data.control.models.NetworkWelcomeAgeSelector
import app.remoteconfig.CachedConfig
import app.remoteconfig.NetworkCollectionItem
import app.remoteconfig.NetworkContainer
import app.remoteconfig.NetworkFeatureEntry
import app.remoteconfig.NetworkMenuItem
import app.remoteconfig.NetworkMetadata
import app.remoteconfig.SponsoredNetworkEntry
import app.remoteconfig.WelcomeAgeSelectorItem

import retrofit2.http.GET as f_2
import retrofit2.http.Header as i_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2

import retrofit2.Response

interface ContentApi {
    @f_2("asset")
    suspend fun fetchAsset(
        @i_2("X-Session") session: String
    ): Response<NetworkCollectionItem>

    /**
     * Retrofit sends a List query as repeated id parameters, one per element, and an empty list
     * adds none.
     */
    @f_2("content/entries/")
    suspend fun fetchFeatureEntries(
        @i_2("X-Session") session: String,
        @t_2("id") ids: List<String>
    ): Response<NetworkEntries<NetworkFeatureEntry>>


    @f_2("content/entries/")
    suspend fun fetchListEntries(
        @i_2("X-Session") session: String,
        @t_2("id") ids: List<String>
    ): Response<NetworkEntries<NetworkMenuItem>>

    @f_2("content/entries/")
    suspend fun fetchGlobalMenu(
        @i_2("X-Session") session: String,
        @t_2("id") id: String
    ): Response<NetworkEntries<NetworkGlobalMenu>>


    /**
     * The id replaces {id} in the path and is URL-encoded, since encoded is not set.
     */
    @f_2("content/entry/{id}")
    suspend fun fetchBaseEntry(
        @i_2("X-Session") session: String,
        @s_2("id") id: String
    ): Response<NetworkBaseEntry>

    @f_2("content/entry/{id}")
    suspend fun fetchSponsoredEntry(
        @i_2("X-Session") session: String,
        @s_2("id") id: String
    ): Response<SponsoredNetworkEntry>

    /**
     * Paged request in which size and offset select a slice of the entries. This path has no
     * trailing slash, unlike the entries calls above, and is sent exactly as written.
     */
    @f_2("content/entries")
    suspend fun fetchContainers(
        @i_2("X-Session") session: String,
        @t_2("id") ids: List<String>,
        @t_2("size") size: Int,
        @t_2("offset") offset: Int
    ): Response<NetworkEntries<NetworkContainer>>

    @f_2("content/entries")
    suspend fun fetchBaseEntries(
        @i_2("X-Session") session: String,
        @t_2("id") ids: List<String>,
        @t_2("size") size: Int,
        @t_2("offset") offset: Int
    ): Response<NetworkEntries<NetworkBaseEntry>>

    /**
     * The only call without X-Session, so it must succeed before any other call can be made.
     */
    @f_2("session")
    suspend fun fetchSession(
        @i_2("X-Application-Key") appKey: String,
        @i_2("X-Uuid") uuid: String
    ): Response<CachedConfig>

    @f_2("metadata")
    suspend fun fetchMetadata(
        @i_2("X-Session") session: String
    ): Response<NetworkMetadata>

    @f_2("content/entry/{id}")
    suspend fun fetchWelcomeAgeSelector(
        @i_2("X-Session") session: String,
        @s_2("id") id: String
    ): Response<NetworkWelcomeAgeSelector>

    @f_2("content/entry/{id}")
    suspend fun fetchEntry(
        @i_2("X-Session") session: String,
        @s_2("id") id: String
    ): Response<WelcomeAgeSelectorItem>
}
