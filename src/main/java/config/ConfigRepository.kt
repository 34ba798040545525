/*
 * Declares the content calls the app's use cases make. Every member except hasNoMissingData
 * suspends and returns a Result that carries either an ApiError or the loaded content, so each
 * caller has to handle both outcomes. The list calls take several ids at once, and some of them
 * also take a size and an offset.
 */
package config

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
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result

/** The Control CMS (Accedo One) repository: app metadata, assets, menus, pages, containers and entries. */
interface ConfigRepository {
    /**
     * GetMetadataUseCase returns this result to its caller unchanged.
     */
    suspend fun getMetadata(): Result<ApiError, AppConfig>
    suspend fun getAssets(): Result<ApiError, AssetsConfig>
    suspend fun getEntry(id: String): Result<ApiError, Tile>
    suspend fun getEntries(ids: List<String>, size: Int, offset: Int): Result<ApiError, PagedEntries<Tile>>
    suspend fun getContainer(ids: List<String>, size: Int, offset: Int): Result<ApiError, PagedEntries<PlaylistContent>>
    suspend fun getGlobalMenu(globalMenuId: String): Result<ApiError, PagedEntries<GlobalMenuItem>>
    suspend fun getGlobalMenuItems(ids: List<String>): Result<ApiError, PagedEntries<NavigationItem>>
    suspend fun getWelcomeGuest(id: String): Result<ApiError, List<Tile>>
    suspend fun getWelcomeEntries(ids: List<String>): Result<ApiError, List<Tile>>
    suspend fun getWelcomeModal(id: String): Result<ApiError, SponsoredTile>
    suspend fun getWelcomeAgeSelector(id: String): Result<ApiError, WelcomeAgeSelector>
    suspend fun getWelcomeAgeSelectorItem(id: String): Result<ApiError, WelcomeAgeSelectorItemModel>
    suspend fun getFeatureEntries(ids: List<String>): Result<ApiError, PagedEntries<SubtitleTile>>
    /**
     * This is the only member that does not suspend, so it can be called outside a coroutine;
     * GetMainMenuUseCase exposes the repository so callers can run this check.
     */
    fun hasNoMissingData(): Boolean
}
