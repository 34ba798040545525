/*
 * Builds the home screen's rows from a page's content containers and publishes them through
 * LiveData for the screen to observe. fetchHomeEntries first loads app metadata, the welcome
 * modal, podcast settings, playback endpoints and the profile's blocked shows and videos, then
 * passes the page's playlist containers to fetchSwimlanes. fetchSwimlanes starts one loader per
 * container and waits for all of them. Each loader adds a placeholder row at the container's
 * position and fills it through updateRow; publishRows then exposes the non-empty rows and the
 * filtered per-row videos. The recently watched row can later be rebuilt alone through
 * refreshFocusedRow or fetchGroupListEntries, which rely on focusedIndex and homeEntries set by
 * the first load.
 */
package com.bravolor.mobile.layout.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bravolor.alsazo.authentication.ageGroupOf
import com.bravolor.mobile.layout.grid.profileId
import com.bravolor.mobile.layout.grid.profileState
import com.bravolor.mobile.layout.grid.invoke
import com.bravolor.mobile.layout.grid.getKidCustomData
import com.bravolor.mobile.layout.grid.getProfileFilter
import com.bravolor.mobile.layout.grid.user
import kotlinx.coroutines.async
import com.bravolor.mobile.ui.CardPresenterFactory
import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.mobile.ui.cards.CardConfiguration
import com.bravolor.mobile.ui.cards.CardType
import com.bravolor.mobile.ui.cards.presenters.MediaCardPresenter
import com.bravolor.mobile.ui.rows.RowType
import com.bravolor.mobile.ui.rows.presenters.EntryRowPresenter
import com.bravolor.mobile.ui.rows.presenters.RowPresenter
import com.bravolor.sensical.data.alsazo.authorize.orZero
import com.bravolor.sensical.domain.brightcove.usecases.GetContentVideosUseCase
import com.bravolor.sensical.domain.brightcove.usecases.GetSearchVideosUseCase
import com.bravolor.sensical.domain.control.usecases.ConfigRepositoryUseCase
import com.bravolor.sensical.domain.control.usecases.ConfigSourceUseCase
import com.bravolor.sensical.domain.control.usecases.GetMetadataUseCase
import com.bravolor.sensical.domain.control.usecases.GetPageContainersUseCase
import com.bravolor.sensical.domain.control.usecases.GetPlaybackEndpointsUseCase
import com.bravolor.sensical.domain.control.usecases.GetPodcastMetadataUseCase
import com.bravolor.sensical.domain.media.models.VideoEntity
import com.bravolor.sensical.domain.media.usecases.GetHeroUseCase
import com.bravolor.sensical.domain.media.usecases.GetMediaPageUseCase
import com.bravolor.sensical.domain.media.usecases.GetTopicsUseCase
import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.AuthenticationManager
import com.bravolor.alsazo.authentication.KidCustomDataRepository
import analytics3.AnalyticsManager
import analytics3.EventField
import analytics3.TrackingEvent
import viewmodel.BaseViewModel2 as BaseViewModel
import app.config.AppConfig
import app.config.PlaylistContent
import app.config.SponsoredTile
import app.config.Tile
import device.orFalse
import app.domain.catalog.CardDisplayStyle
import app.domain.catalog.ContentShelf
import app.domain.catalog.ShowsEntity
import app.ui.ageconfig.AgeConfigViewModel
import app.model2.RecentlyWatchedItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import java.util.TreeMap

/**
 * containerIndexValue picks the age group's welcome modal and is passed with pageId when the page
 * containers are requested. heroEnabledValue must be true for the premium layout flag to be set.
 */
class HomeViewModel(
    private val getMetadataUseCase: GetMetadataUseCase,
    private val getPlaylistUseCase: GetContentVideosUseCase,
    private val getEntryUseCase: ConfigRepositoryUseCase,
    private val getPlaybackEndpointsUseCase: GetPlaybackEndpointsUseCase,
    private val getPageContainersUseCase: GetPageContainersUseCase,
    private val getTopicsUseCase: GetTopicsUseCase,
    private val getShowsUseCase: GetMediaPageUseCase,
    private val getHeroUseCase: GetHeroUseCase,
    private val getPodcastMetadataUseCase: GetPodcastMetadataUseCase,
    private val getSearchVideosUseCase: GetSearchVideosUseCase,
    private val getWelcomeModalUseCase: ConfigSourceUseCase,
    val customDataService: KidCustomDataRepository,
    controlThemeConfig: AgeConfigViewModel,
    private val pageId: String,
    val containerIndexValue: Int,
    val heroEnabledValue: Boolean,
    val authenticationManager: AuthenticationManager,
    private val analyticsService: AnalyticsManager
) : BaseViewModel(controlThemeConfig, analyticsService) {

    /**
     * The recently watched container from the last load, kept so that publishDefaultProfile and
     * currentRow can rebuild that row later.
     */
    private var pendingRow: PlaylistContent? = null
    var hasPendingRequest = false
    private val cardPresenterFactory: CardPresenterFactory by inject()
    /**
     * Row index to the full video list a loader received, before blocked items are removed; the
     * recently watched refresh reuses these videos.
     */
    private val homeEntries: MutableMap<Int, List<VideoEntity>> = mutableMapOf()
    /**
     * The same map after publishRows marks blocked videos and drops those that report isBlocked().
     */
    private var blockedHomeEntries: Map<Int, List<VideoEntity>> = mapOf()
    val homeEntriesLd = MutableLiveData<Map<Int, List<VideoEntity>>>(mapOf())

    /**
     * Row placeholders in container order; a row's position here is the index that updateRow and
     * focusedIndex use.
     */
    private val swimlaneItems = mutableListOf<ViewDescriptor<*>>()
    val swimlaneItemsLd = MutableLiveData<List<Int>>()

    /**
     * Video id to every tile presenter built for it; a video shown in several rows has one
     * presenter per row.
     */
    private val videoIdToCardPresenterMap = HashMap<String, MutableList<MediaCardPresenter>>()
    /**
     * Video id to the set of row indexes it appears in, for example {1, 3} when the same video is
     * in rows 1 and 3.
     */
    val videoIdToRowIndex = HashMap<String, MutableSet<Int>>()

    private val isPageLoading = MutableLiveData(true)
    val swimlaneItemsViewPresenter = MutableLiveData<List<ViewDescriptor<*>>>(mutableListOf())

    /**
     * groupListPremium is this same LiveData object under a second name.
     */
    val isGroupListPremium = MutableLiveData<Boolean>()
    val groupListPremium = isGroupListPremium

    val groupListSettings = MutableLiveData<AppConfig.Podcast>()

    /**
     * Filled from the profile's custom data in fetchHomeEntries; tiles whose show or video id is
     * listed here are marked blocked when built.
     */
    private val blockedShowsList = mutableListOf<ShowsEntity>()
    private val blockedVideosList = mutableListOf<VideoEntity>()

    val metadata = MutableLiveData<AppConfig>()
    val welcomeModalConfig = MutableLiveData<SponsoredTile>()

    /**
     * Set only when the playback endpoints call succeeds; reading it before then throws, so every
     * loader that builds a query must run after that call.
     */
    lateinit var playbackApi: AppConfig.PlaybackApi
    private var getPlaylistJob: Job? = null
    private var lastPlaylistSearch: String? = null
    /**
     * Index of the recently watched row, or -1 while that row has no tiles; fetchGroupListEntries
     * does nothing while it is -1.
     */
    private var focusedIndex = -1

    init {
        viewModelScope.launch {
        }
        // The first load starts as soon as the view model is constructed.
        fetchHomeEntries()
        focusedIndex = -1
    }

    fun fetchHomeEntries() {

        viewModelScope.launch {

            // Cleared so that a reload does not keep videos of rows from an earlier load.
            homeEntries.clear()

            // If metadata fails nothing is set here, and later card builders fall back to a
            // default ContentBlockingModal.
            when (val result = getMetadataUseCase()) {
                is Result.Success -> {
                    with(result.value) {
                        metadata.value = this
                        // The welcome modal id depends on which age group the page is shown for
                        val welcomeModalId = when {
                            // For example, containerIndexValue 6 falls in 5..7 and takes the 5-up
                            // group's welcome modal id; values outside 2..10 give no id, so no
                            // modal is requested.
                            containerIndexValue in 2..4 -> ageGroupConfig.configurations2Up.welcomeModals
                            containerIndexValue in 5..7 -> ageGroupConfig.configurations5Up.welcomeModals
                            containerIndexValue in 8..10 -> ageGroupConfig.configurations8Up.welcomeModals
                            else -> ""
                        }
                        if (!welcomeModalId.isNullOrEmpty()) {
                            val response =
                                getWelcomeModalUseCase(welcomeModalId)
                            when (response) {
                                is Result.Success -> {
                                    welcomeModalConfig.value = response.value
                                }

                                is Result.Failure -> {
                                    // A failed modal request is reported but does not stop the
                                    // page load.
                                    handleError(response.error, false)
                                }
                            }
                        }
                    }
                }

                is Result.Failure -> {

                }
            }

            // The premium layout needs both the metadata premium flag and heroEnabledValue.
            isGroupListPremium.value =
                getMetadataUseCase().getOrNull()?.isPremium.orFalse() && heroEnabledValue

            when (val result = getPodcastMetadataUseCase()) {
                is Result.Success -> {
                    // These settings are passed to the playlist and shows requests, so they must
                    // be in place before the rows load.
                    groupListSettings.value = result.value
                }

                is Result.Failure -> {

                }
            }

            // playbackApi is set only on success. The row loaders read it, so if this call fails,
            // the rows are not loaded.
            when (val result = getPlaybackEndpointsUseCase()) {
                is Result.Failure -> {
                    handleError(result.error, false)
                    return@launch
                }

                is Result.Success -> {
                    playbackApi = result.value
                }
            }

            // The profile's blocked shows and videos are loaded before the rows are built, so
            // the first filtering and publish already use them. A restoring profile, or no
            // profile, skips this step.
            val profile = authenticationManager.profileState.value
                ?.takeIf { !authenticationManager.hasNoProfiles() }

            // Only the two blocked lists are requested. On failure the lists keep whatever an
            // earlier load left in them.
            if (profile != null) when (val userCustomData = customDataService.getKidCustomData(
                profileId = profile.user.id.toString(),
                customDataArr = arrayListOf("videosBlocked", "showsBlocked")
            )) {
                is Result.Success -> {
                    with(userCustomData.value) {
                        // The lists are replaced, not merged, so a profile that unblocked an item
                        // loses it from the filter.
                        blockedShowsList.clear()
                        blockedVideosList.clear()
                        blockedShowsList.addAll(showsBlocked)
                        blockedVideosList.addAll(videosBlocked)

                        // The profile's own custom data gets the same lists, so other readers of
                        // the profile see what this screen filters by.
                        profile.user.customData = profile.user.customData.copy(
                            showsBlocked = showsBlocked,
                            videosBlocked = videosBlocked
                        )
                    }
                }

                is Result.Failure -> {

                }
            }

            when (val result = getPageContainersUseCase(
                GetPageContainersUseCase.Params(pageId, containerIndexValue)
            )) {
                is Result.Success -> {
                    // Only playlist containers are passed on; any other container type gets no
                    // row.
                    fetchSwimlanes(result.value.filterIsInstance<PlaylistContent>())
                }

                is Result.Failure -> {
                    handleError(result.error, false)
                }
            }
        }
    }

    /**
     * Runs every loader concurrently and publishes once, after all of them finish, so observers
     * see one complete set of rows. It does not clear swimlaneItems; reloadRows does that before a
     * second load.
     */
    private suspend fun fetchSwimlanes(containers: List<PlaylistContent>) {
        containers.toString()
        var heroCount = 0
        // Both maps are rebuilt by filterVideoEntityList as the loaders make tiles, so the
        // previous load's entries are dropped first.
        videoIdToCardPresenterMap.clear()
        videoIdToRowIndex.clear()

        // Each loader adds its row placeholder to swimlaneItems before its first suspending call,
        // because updateRow finds a row by its position in that list. Containers whose template
        // matches no case add an empty row, which is dropped at publish time.
        containers.mapIndexed { index, cms -> viewModelScope.async {
            // The loader chosen by the container's template decides the row's card type and data
            // source.
            when (cms.template) {
                Skylark.HEROES.value -> loadHeroRow(index, cms)
                Skylark.VIDEOS.value -> loadEntryRow(index, cms)
                Skylark.RECOMMENDED.value -> loadRecommendedRow(index, cms)
                Skylark.SHOWS.value -> loadShowsRow(index, cms)
                Skylark.STICKERS.value -> loadStickersRow(index, cms)
                else -> swimlaneItems.add(RowPresenter(RowType.HeroRow, listPresenters = ArrayList()))
            }
            heroCount++
        } }.awaitAll()

        // Rows with no tiles, such as failed or empty loads, are filtered out here.
        publishRows()
    }

    /**
     * Hero cards are built directly rather than through filterVideoEntityList, so they are not
     * marked blocked and are not added to the video id maps.
     */
    private suspend fun loadHeroRow(index: Int, cms: PlaylistContent) {
        swimlaneItems.add(RowPresenter(RowType.HeroRow, listPresenters = ArrayList()))

        when (val response =
            getHeroUseCase(GetHeroUseCase.Params(cms.playlistId))) {
            is Result.Success -> {
                // The theme falls back to a default AgeConfig when the factory has none.
                updateRow(
                    index,
                    response.value.mapTo(ArrayList<Any>()) {
                        MediaCardPresenter(
                            CardType.HeroCard,
                            it,
                            metadata.value?.featureSpecificConfigs?.contentBlocking ?: AppConfig.FeatureSpecificConfigs.ContentBlockingModal(),
                            cardPresenterFactory.controlTheme ?: AppConfig.AgeGroupConfig.AgeConfig()
                        )
                    }
                )
            }

            is Result.Failure -> {
                handleError(response.error, false)
            }
        }
    }

    /**
     * Builds a playlist row: it fetches the row's entry, then up to 50 playlist videos, and shows
     * at most itemCount of them plus a see-more card when there are more.
     */
    private suspend fun loadEntryRow(index: Int, cms: PlaylistContent) {
        swimlaneItems.add(
            cardPresenterFactory.createEntryRow(
                cms,
                CardConfiguration.SWIMLANE_LANDSCAPE,
                CardDisplayStyle.Playlist
            )
        )

        // The request limit is 50 whatever the row's itemCount; the row trims the result itself
        // below.
        val queryUrl = playbackApi.buildPlaylistUrl(cms.playlistId, mapOf("limit" to "50"))
        val profile = authenticationManager.profileState.value
        val hasImageUrl = cms.swimlaneSponsor.isNotEmpty()
        // A sponsored row loads its sponsor entry; otherwise the container's own metadata id is
        // loaded.
        val id = if (hasImageUrl)
            cms.swimlaneSponsor
        else
            cms.metadata.id

        val entryResult = getEntryUseCase(id)
        if (entryResult is Result.Failure) {
            handleError(entryResult.error, false)
        }
        // Without the entry the row stops here, its placeholder stays empty and publishRows drops
        // it.
        if (entryResult !is Result.Success) return
        val sponsorEntry = entryResult.value

        val profileId = profile?.profileId?.value
        // The profile filter is read for the current profile id; with no profile, orZero supplies
        // the id that is passed on.
        val playlistParams = GetContentVideosUseCase.Params(
            playbackApi.account.accountId,
            queryUrl,
            cms.itemCount,
            false,
            groupListSettings.value,
            customDataService.getProfileFilter(profileId.orZero().toString()),
            cms
        )

        when (val playlistResult = getPlaylistUseCase(playlistParams, 0)) {
            is Result.Failure -> {
                handleError(playlistResult.error, false)
            }

            is Result.Success -> {
                val videos = playlistResult.value
                // An empty playlist leaves the placeholder empty, so the row is not shown.
                if (videos.isNotEmpty()) {
                    // For example, with itemCount 10 and 14 videos, the first 10 become tiles and
                    // a see-more card makes 11 entries; with 10 or fewer videos there is no
                    // see-more card.
                    val tiles: ArrayList<Any> = if (videos.size > cms.itemCount) {
                        ArrayList(filterVideoEntityList(index, videos.subList(0, cms.itemCount))).apply {
                            add(
                                cardPresenterFactory.createMoreCardPresenter(
                                    ContentShelf(
                                        queryUrl = queryUrl,
                                        title = cms.title,
                                        itemCount = cms.itemCount,
                                        displayStyle = CardDisplayStyle.Playlist
                                    ),
                                    CardConfiguration.SWIMLANE_SEE_MORE_LANDSCAPE
                                )
                            )
                        }
                    } else {
                        filterVideoEntityList(index, videos)
                    }
                    // The sponsor entry reaches the row only when it was loaded from a sponsor id.
                    updateRow(index, tiles, queryUrl, if (hasImageUrl) sponsorEntry else null)
                    // The full list, including videos past itemCount, is kept for this row index.
                    homeEntries[index] = videos
                }
            }
        }

    }

    /**
     * Builds the recently watched row from the viewing history, fetching the videos for the first
     * itemCount history ids and keeping the history's order.
     */
    private suspend fun loadRecommendedRow(index: Int, cms: PlaylistContent) {
        // The recently watched container, refreshed when the screen resumes.
        pendingRow = cms
        swimlaneItems.add(
            cardPresenterFactory.createEntryRow(
                cms,
                CardConfiguration.SWIMLANE_LANDSCAPE,
                CardDisplayStyle.RecentlyWatched
            )
        )

        var hasMore = false
        // With no profile state the row stays an empty placeholder.
        val profile = authenticationManager.profileState.value ?: return

        // Restoring profiles read the locally kept history, others load it from the service
        val watched: List<RecentlyWatchedItem> = if (authenticationManager.hasNoProfiles()) {
            val localItems = customDataService.readRecentlyWatched(
                ageGroupOf(profile.ageLive.value ?: 0).toString()
            )
            // For example, itemCount 10 and 10 history items make hasMore true, so a see-more card
            // is added even though no more tiles exist.
            hasMore = localItems.size >= cms.itemCount
            // distinctBy keeps the first occurrence of each referenceId, so the most recent
            // history position wins when the history lists that order.
            localItems.toList().distinctBy { it.referenceId }
        } else {
            when (val result = customDataService.getRecentlyWatched(
                profile.profileId.value.orZero().toString()
            )) {
                is Result.Failure -> emptyList()
                is Result.Success -> {
                    hasMore = result.value.size >= cms.itemCount
                    result.value.toList().distinctBy { it.referenceId }
                }
            }
        }

        // No history means no row and focusedIndex stays -1.
        if (watched.isEmpty()) return

        val limit = cms.itemCount
        var items = watched.toList()
        if (watched.size >= limit) {
            // Only the first itemCount history entries are requested.
            items = items.subList(0, limit)
        }

        val ids = ArrayList<String>()
        items.forEach { ids.add(it.referenceId.toString()) }
        val queryUrl = playbackApi.buildListUrl(list = ids, limit = limit)
        val accountId = playbackApi.account.accountId

        when (val result = getSearchVideosUseCase(GetSearchVideosUseCase.Params(accountId, queryUrl))) {
            is Result.Failure -> {
                handleError(result.error, false)
            }

            is Result.Success -> {
                val videos = result.value
                if (videos.isNotEmpty()) {
                    // The search result order is not used; tiles follow the history order, and
                    // history ids the search did not return are skipped.
                    val ordered = ArrayList<VideoEntity>()
                    items.forEach { item ->
                        videos.firstOrNull { item.referenceId == it.referenceId }
                            ?.let { ordered.add(it) }
                    }

                    val tiles: ArrayList<Any> = if (hasMore) {
                        ArrayList(filterVideoEntityList(index, ordered)).apply {
                            val isRestoring = authenticationManager.hasNoProfiles()
                            // Template 16 shows the alternate title while a profile is restoring
                            val title =
                                if (cms.metadata.typeAlias == 16 && isRestoring) cms.displayTextForGuestMode else cms.title
                            add(
                                cardPresenterFactory.createMoreCardPresenter(
                                    ContentShelf(
                                        title = title,
                                        itemCount = cms.itemCount,
                                        displayStyle = CardDisplayStyle.RecentlyWatched
                                    ),
                                    CardConfiguration.SWIMLANE_SEE_MORE_LANDSCAPE
                                )
                            )
                        }
                    } else {
                        filterVideoEntityList(index, ordered)
                    }

                    if (tiles.isNotEmpty()) {
                        // Recording this index lets a later refresh rebuild only this row.
                        focusedIndex = index
                    }
                    updateRow(index, tiles)
                    // The stored list is in search result order, while the tiles follow the
                    // history.
                    homeEntries[index] = videos
                }
            }
        }

    }

    /**
     * Builds a shows row; one show more than itemCount is requested only to learn whether a
     * see-more card is needed.
     */
    private suspend fun loadShowsRow(
        index: Int,
        cms: PlaylistContent
    ) {
        swimlaneItems.add(
            cardPresenterFactory.createEntryRow(
                cms,
                CardConfiguration.SHOW,
                CardDisplayStyle.Shows()
            )
        )

        // For example, itemCount 8 requests 9 shows; if 9 come back, 8 become cards and the ninth
        // is replaced by a see-more card.
        val params = GetMediaPageUseCase.Params(
            cms.itemCount + 1,
            cms.playlistId,
            "position",
            ageGroupOf(authenticationManager.sessionData.value?.ageLive?.value ?: 0),
            groupListSettings.value
        )

        when (val result = getShowsUseCase(params, 0)) {
            is Result.Failure -> {
                handleError(result.error, false)
            }

            is Result.Success -> {
                val shows = result.value
                val tiles: ArrayList<Any> = if (shows.size > cms.itemCount) {
                    ArrayList(filterShows(shows.subList(0, cms.itemCount), playbackApi)).apply {
                        add(
                            cardPresenterFactory.createMoreCardPresenter(
                                ContentShelf(
                                    queryUrl = cms.playlistId,
                                    title = cms.title,
                                    itemCount = cms.itemCount,
                                    displayStyle = CardDisplayStyle.Shows()
                                ),
                                CardConfiguration.SHOW
                            )
                        )
                    }
                } else {
                    filterShows(shows, playbackApi)
                }
                // The playlist id serves as the row's view-all query.
                updateRow(index, tiles, cms.playlistId)
            }
        }

    }

    /**
     * Builds a stickers row from topics for the session's age group; itemCount is passed in the
     * request and no see-more card is added.
     */
    private suspend fun loadStickersRow(
        index: Int,
        cms: PlaylistContent
    ) {
        swimlaneItems.add(
            cardPresenterFactory.createEntryRow(
                cms,
                CardConfiguration.STICKERS,
                null
            )
        )

        val ageGroupId = ageGroupOf(authenticationManager.sessionData.value?.ageLive?.value ?: 0)

        when (val result = getTopicsUseCase(GetTopicsUseCase.Params(cms.itemCount, ageGroupId), 0)) {
            is Result.Failure -> {
                handleError(result.error, false)
            }

            is Result.Success -> {
                val stickers = result.value.mapTo(ArrayList<Any>()) { topic ->
                    cardPresenterFactory.createStickerCardPresenter(
                        CardType.StickerCard,
                        topic,
                        metadata.value?.featureSpecificConfigs?.contentBlocking ?: AppConfig.FeatureSpecificConfigs.ContentBlockingModal(),
                        CardConfiguration.STICKERS
                    )
                }
                updateRow(index, stickers)
            }
        }

    }

    /**
     * Makes one show card per show, in order; a show whose id is in blockedShowsList is copied
     * with mediaType "blocked" and kept rather than removed.
     */
    private fun filterShows(
        shows: List<ShowsEntity>,
        params: AppConfig.PlaybackApi
    ): ArrayList<Any> {

        val presenter = ArrayList<Any>(shows.size)

        shows.map { show ->
            var entity = show

            // The blocked id list is rebuilt for each show, so the cost grows with shows times
            // blocked shows.
            if (blockedShowsList.map { it.id }.contains(show.id))
                entity = show.copy(mediaType = "blocked")

            presenter.add(
                cardPresenterFactory.createShowsCardPresenter(
                    CardType.ShowCard,
                    entity,
                    CardConfiguration.SHOW,
                    params,
                    metadata.value?.featureSpecificConfigs?.contentBlocking ?: AppConfig.FeatureSpecificConfigs.ContentBlockingModal()
                )
            )
        }

        return presenter
    }

    /**
     * Rebuilds the recently watched row at focusedIndex from a new history list, reusing videos
     * already held for that row and fetching only ids not among them.
     */
    fun fetchGroupListEntries(
        cms: PlaylistContent,
        row: ArrayList<RecentlyWatchedItem>
    ) {
        if (focusedIndex != -1) {
            // homeEntries always holds a list at focusedIndex here, because loadRecommendedRow
            // sets focusedIndex only after storing that row's videos.
            val entries = homeEntries[focusedIndex]!!
            var shouldAddSeeMore = false
            // For example, itemCount 10 and 12 history items keep the first 10 and add a see-more
            // card; 9 items keep all 9 without one.
            val total = if (row.size >= cms.itemCount) {
                shouldAddSeeMore = true
                row.toList().subList(0, cms.itemCount)
            } else {
                row.toList()
            }

            val totalIds = total.map { it.referenceId.toString() }
            val entryListIds = entries.map { it.referenceId }
            // Ids are compared as strings; with history ids A, B, C and stored videos for A and C,
            // only B is fetched.
            val missing = totalIds.filter { it !in entryListIds }

            if (missing.isEmpty()) {
                updateRecentlyWatchedRow(
                    items = total,
                    entries = entries,
                    shouldAddSeeMore = shouldAddSeeMore,
                    cms = cms
                )
            } else {
                // Only the missing ids are requested, with the row's itemCount as the limit.
                val queryUrl = playbackApi.buildListUrl(
                    list = missing,
                    limit = cms.itemCount
                )
                // entries was read before this coroutine started, and the fetched videos are
                // appended to it to rebuild the row.
                viewModelScope.launch {
                    when (val searchResult = getSearchVideosUseCase(
                        GetSearchVideosUseCase.Params(playbackApi.account.accountId, queryUrl)
                    )) {
                        is Result.Failure -> {
                            handleError(searchResult.error, false)
                        }

                        is Result.Success -> {
                            updateRecentlyWatchedRow(
                                items = total,
                                entries = entries + searchResult.value,
                                shouldAddSeeMore = shouldAddSeeMore,
                                cms = cms
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Publishes every non-empty row and the per-row videos with blocked items removed, then ends
     * the loading state.
     */
    private fun publishRows() {
        swimlaneItemsViewPresenter.value =
            swimlaneItems.filter { ((it as? RowPresenter)?.listPresenters?.size ?: 0) > 0 }
                .toMutableList()

        val blockedVideoIds = blockedVideosList.map { it.id }
        val blockedShowIds = blockedShowsList.map { it.id }
        // Blocked videos, by video id or by show id, are first copied with seasonId "blocked",
        // then only those whose isBlocked() is false are kept.
        blockedHomeEntries = homeEntries.mapValues { (_, videos) ->
            val updatedVideos = videos.map { video ->
                if (video.id in blockedVideoIds || video.customFields.showId in blockedShowIds)
                    video.copy(
                        customFields = video.customFields.copyWithSeasonId("blocked")
                    )
                else video
            }
            updatedVideos.filter { !it.isBlocked() }
        }
        // The TreeMap orders rows by index for observers.
        homeEntriesLd.value = TreeMap(blockedHomeEntries)
        isPageLoading.value = false
    }

    /**
     * A null CTA or age group is sent as an empty string.
     */
    fun trackWelcomeModalCta(welcomeModalCta: String?, modalGroup: String?) {
        analyticsService.trackEvent(
            TrackingEvent.SelectionEvent.WelcomeModalCtaClicked, mutableMapOf(
            EventField.PageName to "CTA Welcome Modal",
            EventField.ContentTitle to welcomeModalCta.orEmpty(),
            EventField.AgeGroup to modalGroup.orEmpty()
        ))
    }

    /**
     * Rebuilds the tiles at focusedIndex in history order from the given videos, replaces that
     * row's stored videos and republishes every row.
     */
    private fun updateRecentlyWatchedRow(
        items: List<RecentlyWatchedItem>,
        entries: List<VideoEntity>,
        shouldAddSeeMore: Boolean,
        cms: PlaylistContent
    ) {
        val newRow = ArrayList<VideoEntity>()
        // History items with no matching video are skipped, so the row can be shorter than items.
        items.forEach { item ->
            entries.firstOrNull { item.referenceId == it.referenceId }
                ?.let {
                    newRow.add(it)
                }
        }

        var tileList = filterVideoEntityList(
            focusedIndex,
            newRow
        )

        if (shouldAddSeeMore) {
            // Copied so the see-more card is added to a new list rather than the one returned by
            // filterVideoEntityList.
            tileList = ArrayList(tileList)
            val isRestoring = authenticationManager.hasNoProfiles()
            tileList.add(
                cardPresenterFactory.createMoreCardPresenter(
                    ContentShelf(
                        title = if (cms.metadata.typeAlias == 16 && isRestoring)
                            cms.displayTextForGuestMode
                        else
                            cms.title,
                        itemCount = cms.itemCount,
                        displayStyle = CardDisplayStyle.RecentlyWatched
                    ),
                    CardConfiguration.SWIMLANE_SEE_MORE_LANDSCAPE
                )
            )
        }
        // The stored list is the rebuilt, history-ordered list, so a later refresh compares
        // against these videos.
        homeEntries[focusedIndex] = newRow
        updateRow(focusedIndex, tileList)
        publishRows()
    }

    /**
     * Makes one tile per video in order and records each tile in the video id maps; blocked videos
     * get a card built from a copy with seasonId "blocked".
     */
    private fun filterVideoEntityList(
        rowIndex: Int,
        row: List<VideoEntity>
    ): ArrayList<Any> {

        val videoCardPresenters = ArrayList<Any>(row.size)
        row.map { eachItem ->

            eachItem.rowIndex = rowIndex

            var entity = eachItem

            if (blockedVideosList.map { it.id }.contains(eachItem.id)
                || blockedShowsList.map { it.id }.contains(eachItem.customFields.showId)
            )
                entity = eachItem.copy(
                    customFields = eachItem.customFields.copyWithSeasonId("blocked")
                )

            val videoCardPresenter =
                cardPresenterFactory.createMediaCardPresenter(
                    CardType.TileCard(CardConfiguration.SWIMLANE_LANDSCAPE),
                    entity,
                    metadata.value?.featureSpecificConfigs?.contentBlocking ?: AppConfig.FeatureSpecificConfigs.ContentBlockingModal(),
                    CardConfiguration.SWIMLANE_LANDSCAPE,
                    0
                )

            // The maps are keyed by the video's own id, so a blocked copy's presenter is filed
            // under the same id as the original.
            videoIdToCardPresenterMap.getOrPut(eachItem.id) {
                mutableListOf()
            }
            videoIdToCardPresenterMap[eachItem.id]?.add(videoCardPresenter)
            videoIdToRowIndex.getOrPut(eachItem.id) { mutableSetOf() }.add(rowIndex)

            videoCardPresenters.add(videoCardPresenter)
        }

        return videoCardPresenters
    }

    /**
     * Fills the placeholder at position i; an index outside swimlaneItems or a descriptor that is
     * not a RowPresenter is ignored.
     */
    private fun updateRow(
        i: Int,
        items: ArrayList<Any>,
        viewAllQuery: String = "",
        sponsorEntry: Tile? = null
    ) {
        swimlaneItems.getOrNull(i)?.let {
            if (it is RowPresenter) {
                // Only entry rows take a view-all query and a sponsor entry; callers that pass no
                // query send the default.
                if (it is EntryRowPresenter) {
                    it.updateViewAllQuery(viewAllQuery)
                    if (sponsorEntry != null)
                        it.updateSwimlaneSponsorEntry(sponsorEntry)
                }
                // The cast assumes every item given is a ViewDescriptor.
                it.updatePresenters(items as List<ViewDescriptor<*>>)
            }
        }
    }

    /** The names the home screen and its binding read this state under. */
    @JvmField val loadingState: MutableLiveData<Boolean> = isPageLoading
    /** The age group's toolbar colour, which tints the hero page indicators. */
    val state: MutableLiveData<Int> = controlThemeConfig.toolbarPrimaryColor
    /** Premium hero layout: shows the hero header and indicators and sets the list's top margin. */
    val premiumState get() = isGroupListPremium
    /**
     * These getters return the same LiveData and collection objects as the private fields, so
     * observers and callers share the live state.
     */
    val presenterState get() = swimlaneItemsViewPresenter
    val currentRow get() = pendingRow
    val focusedRowIndex get() = focusedIndex
    val rowVideos: Map<Int, List<VideoEntity>> get() = homeEntries
    /**
     * age and containerIndex both return containerIndexValue.
     */
    val age get() = containerIndexValue
    val containerIndex get() = containerIndexValue
    /**
     * viewEnabled and premiumState return the same LiveData object.
     */
    val viewEnabled get() = groupListPremium
    val navigationState get() = homeEntriesLd
    val rowIndexesState get() = swimlaneItemsLd
    val welcomeModalState get() = welcomeModalConfig

    /** The playing-item state: presenters and rows per video id, the playing id and its job. */
    val rowPresenters get() = videoIdToCardPresenterMap
    val rowIndexesByEntryId get() = videoIdToRowIndex
    var currentId = ""
    var currentJob: Job? = null

    /** True while the hero player is full screen and the rest of the screen is hidden. */
    var backgroundSuppressed = false

    /**
     * Renamed on the JVM because a function named getPlaybackApi would clash with the lateinit
     * property's own getter.
     */
    @JvmName("playbackApiValue")
    fun getPlaybackApi() = playbackApi

    /** Rebuilds the recently watched row from these items. */
    fun refreshFocusedRow(row: PlaylistContent, items: List<RecentlyWatchedItem>) =
        fetchGroupListEntries(row, ArrayList(items))

    /**
     * Without profiles (guest): the history kept on the device. With no recently watched tiles yet
     * (-1) every row is reloaded, as for a profile; otherwise that row is rebuilt from the history.
     */
    suspend fun publishDefaultProfile(session: com.bravolor.alsazo.authentication.ProfileState) {
        // Reads the history kept on the device for the session's age group; an unknown age is
        // treated as 0.
        val items = customDataService.readRecentlyWatched(ageGroupOf(session.ageLive.value ?: 0).toString())
        val row = pendingRow
        // Nothing happens when there is no history or no recently watched container from an
        // earlier load.
        if (items.isEmpty() || row == null) return
        // Here duplicates are removed by videoId, while the loaders remove them by referenceId.
        if (focusedIndex == -1) reloadRows() else refreshFocusedRow(row, items.distinctBy { it.videoId })
    }

    /** Observers get the emptied rows and the loading state, then every row loads again. */
    fun reloadRows() {
        // fetchHomeEntries does not clear the placeholders, so without this the new rows would be
        // appended after the old ones and updateRow would fill the old positions.
        swimlaneItems.clear()
        focusedIndex = -1
        // Observers receive the cleared placeholder list before loading resumes.
        swimlaneItemsViewPresenter.value = swimlaneItems
        isPageLoading.value = true
        fetchHomeEntries()
    }

    companion object {
        const val initialRowIndex = 0

        // Static entries the hand-written Java continuations (HandleEntriesContinuation,
        // Populate*Continuation) call; a missing container loads nothing.
        @JvmStatic
        suspend fun fetchSwimlanes(viewModel: HomeViewModel, containers: List<PlaylistContent>?) =
            viewModel.fetchSwimlanes(containers ?: emptyList())

        @JvmStatic
        suspend fun loadHeroRow(viewModel: HomeViewModel, index: Int, cms: PlaylistContent?) {
            // A null container returns before the loader runs, so no placeholder is added for it.
            viewModel.loadHeroRow(index, cms ?: return)
        }

        @JvmStatic
        suspend fun loadEntryRow(viewModel: HomeViewModel, index: Int, cms: PlaylistContent?) {
            viewModel.loadEntryRow(index, cms ?: return)
        }

        @JvmStatic
        suspend fun loadRecommendedRow(viewModel: HomeViewModel, index: Int, cms: PlaylistContent?) {
            viewModel.loadRecommendedRow(index, cms ?: return)
        }

        @JvmStatic
        suspend fun loadShowsRow(viewModel: HomeViewModel, index: Int, cms: PlaylistContent?) {
            viewModel.loadShowsRow(index, cms ?: return)
        }

        @JvmStatic
        suspend fun loadStickersRow(viewModel: HomeViewModel, index: Int, cms: PlaylistContent?) {
            viewModel.loadStickersRow(index, cms ?: return)
        }
    }
}
