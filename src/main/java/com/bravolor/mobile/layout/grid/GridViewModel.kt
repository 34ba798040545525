/*
 * Drives a paged grid of cards. init records the card size and the profile's age-group tag, then
 * launches one coroutine in viewModelScope. That coroutine fetches metadata, podcast metadata and
 * playback endpoints in that order, then picks a paging source by the grid's card display style.
 * Every branch builds a Pager over DynamicPagingSource with its own use case and params, caches
 * the flow in viewModelScope, and hands each emission to pagedItems and isLoading through k. The
 * playlist branch goes through loadPlayList, which may also fetch the playlist name for the title.
 * Errors go to raise from the base class with false.
 */
package com.bravolor.mobile.layout.grid

import app.ui.ageconfig.AgeConfigViewModel
import analytics3.AnalyticsManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.k
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.bravolor.alsazo.authentication.ageGroupOf
import com.bravolor.sensical.domain.media.usecases.getTopicByIdSuspend
import base.BaseViewModel
import app.domain.catalog.CardDisplayStyle
import app.config.AppConfig
import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.mobile.ui.cards.CardConfiguration
import com.bravolor.mobile.ui.content.GridViewInfo
import com.bravolor.mobile.ui.recycler.DynamicPagingSource
import com.bravolor.sensical.data.alsazo.authorize.AuthorizeTimeUtils
import com.bravolor.sensical.domain.brightcove.usecases.GetContentVideosUseCase
import com.bravolor.sensical.domain.brightcove.usecases.GetPagedRecentVideosUseCase
import com.bravolor.sensical.domain.brightcove.usecases.GetPlaylistUseCase
import com.bravolor.sensical.domain.brightcove.usecases.SearchPagedVideosUseCase
import com.bravolor.sensical.domain.control.usecases.GetMetadataUseCase
import com.bravolor.sensical.domain.control.usecases.GetPlaybackEndpointsUseCase
import com.bravolor.sensical.domain.control.usecases.GetPodcastMetadataUseCase
import com.bravolor.sensical.domain.media.usecases.GetMediaPageUseCase
import com.bravolor.sensical.domain.media.usecases.GetTopicByIdUseCase
import com.bravolor.sensical.domain.media.usecases.GetTopicsUseCase
import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.AuthenticationManager
import com.bravolor.alsazo.authentication.KidCustomDataRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * Base for grid screens. ScreenEvent and the optional age config view model are passed on to
 * BaseViewModel together with the analytics manager. gridViewInfo decides which branch of init
 * runs and supplies the page size, search text, playlist id and media entity.
 */
abstract class GridViewModel<ScreenEvent>(
    val gridViewInfo: GridViewInfo,
    protected val getPlaybackEndpointsUseCase: GetPlaybackEndpointsUseCase,
    protected val getMetadataUseCase: GetMetadataUseCase,
    protected val getPodcastMetadataUseCase: GetPodcastMetadataUseCase,
    protected val getTopicByIdUseCase: GetTopicByIdUseCase,
    val authenticationManager: AuthenticationManager,
    val customDataService: KidCustomDataRepository,
    private val getPagedRecentVideosUseCase: GetPagedRecentVideosUseCase,
    private val ageConfigViewModel: AgeConfigViewModel?,
    analyticsService: AnalyticsManager
) : BaseViewModel<ScreenEvent>(ageConfigViewModel, analyticsService) {
    /**
     * Set by init. Every paging source factory lambda reads these when it creates a source, so a
     * source created after invalidation uses the values current at that moment.
     */
    var cardWidth: Int = 0
    var cardHeight: Int = 0
    /**
     * Age-group tag of the profile: 0 without a session, otherwise ageGroupOf the live age. The
     * Topic branch may replace 0 with the topic's first age, and the positional Search branch uses
     * it as the query.
     */
    var currentTagId = 0
    /**
     * Holds the endpoints once init fetches them; stays null when that request does not succeed.
     */
    var playbackEndpoints: AppConfig.PlaybackApi? = null
    @JvmField val isLoading = MutableLiveData<Boolean>(false)
    val tagSelected = MutableLiveData<Boolean>(false)
    /**
     * Koin resolves these through inject() on first access rather than through the constructor.
     */
    private val playlistPagesUseCase: GetContentVideosUseCase by inject()
    private val playlistUseCase: GetPlaylistUseCase by inject()
    private val tagVideosUseCase: SearchPagedVideosUseCase by inject()
    private val searchMediaUseCase: GetMediaPageUseCase by inject()
    /** Used for retrieving topics by using the [GetTopicsUseCase]. */
    private val topicMediaUseCase: GetTopicsUseCase by inject()
    /**
     * Receives each PagingData emitted by whichever pager init picked; each init call collects at
     * most one pager.
     */
    val pagedItems = MutableLiveData<PagingData<ViewDescriptor<*>>>()
    val title = MutableLiveData<String>("")
    val items = MutableLiveData<List<ViewDescriptor<*>>>(ArrayList())
    private val loadedItems = ArrayList<ViewDescriptor<*>>()
    val isSearchEmpty = MutableLiveData(false)
    val allItems = MutableLiveData<List<ViewDescriptor<*>>>(ArrayList())

    /** True shows the plain item list (items) instead of the paged one. */
    val showFavorites = MutableLiveData(false)
    /**
     * Podcast metadata from init, passed as the filter in the search, topic-video and playlist
     * params. It keeps its earlier value, null at first, if that request fails.
     */
    private val filter = MutableLiveData<AppConfig.Podcast>()
    private val customDataServiceState = MutableLiveData<AppConfig>()

    /** The age group's card config (tile corners) the paged cards are built with. */
    private val ageConfig get() = ageConfigViewModel?.ageConfig?.value ?: AppConfig.AgeGroupConfig.AgeConfig()

    /**
     * Must be called with the card size before paging starts, since the sources read cardWidth and
     * cardHeight. Each call launches a new loading coroutine.
     */
    fun init(width: Int, height: Int) {
        cardWidth = width
        cardHeight = height
        with(gridViewInfo) {
            if (titleText().isNotEmpty()) {
                this@GridViewModel.title.value = title
            }
            cardDisplayStyle()

            // With no session the tag stays 0. With a session but no session data yet,
            // currentTagId keeps its earlier value. An unknown live age falls back to
            // ageGroupOf(0).
            if (authenticationManager.hasNoSession()) {
                currentTagId = 0
            } else {
                authenticationManager.sessionData.value?.let {
                    currentTagId = ageGroupOf(it.ageLive.value ?: 0)
                }
            }
        }

        viewModelScope.launch {
            isLoading.k(true)

            // Metadata and podcast metadata are fetched before the endpoints, so filter already
            // holds its value when the params below are built. A failure of either is ignored.
            val metadataResult = getMetadataUseCase.execute()
            if (metadataResult is Result.Success) {
                customDataServiceState.k(metadataResult.value)
            }

            val podcastResult = getPodcastMetadataUseCase.execute()
            if (podcastResult is Result.Success) {
                filter.k(podcastResult.value)
            }

            // get endpoints
            val endpointsResult = getPlaybackEndpointsUseCase.execute()
            // On failure the error is raised. Any result that is not Success then ends the
            // coroutine, so no pager is built without endpoints.
            if (endpointsResult is Result.Failure) {
                isLoading.k(false)
                raise(endpointsResult.error, false)
            }
            if (endpointsResult !is Result.Success) return@launch
            val playbackApi = endpointsResult.value
            playbackEndpoints = playbackApi
            val info = gridViewInfo
            // Each branch's collect suspends for as long as viewModelScope lives, so the coroutine
            // stays in the branch it entered. Styles not listed build no pager.
            when (info.cardDisplayStyle()) {
                is CardDisplayStyle.Playlist -> {
                    // loadTitle is true only when the grid has no title text of its own, so the
                    // playlist name is fetched only in that case.
                    loadPlayList(
                        playbackApi,
                        info is GridViewInfo.VideosViewInfo,
                        info.titleText().isEmpty()
                    ).collect {
                        pagedItems.k(it)
                        isLoading.k(false)
                    }
                }

                is CardDisplayStyle.Search -> {
                    // Example: a positional style with currentTagId 3 and no search text gives
                    // query "3" and searchType "position". A non-positional style with search text
                    // "cats" gives query "cats" and searchType "name_search".
                    val tagId: Int? =
                        if ((info.cardDisplayStyle() as CardDisplayStyle.Search).isPositional()) currentTagId else null
                    val text = info.searchText()
                    // The limit is at least 1, so a page size of 0 gives a limit of 1.
                    val limit = info.pageSize().coerceAtLeast(1)
                    val query = text ?: tagId.toString()
                    val searchType = if (tagId == null) "name_search" else "position"
                    // profileTagId is read from the session again, apart from currentTagId, so it
                    // is ageGroupOf(0) whenever there is no session data.
                    val profileTagId = ageGroupOf(authenticationManager.sessionData.value?.ageLive?.value ?: 0)
                    val params = GetMediaPageUseCase.Params(limit, query, searchType, profileTagId, filter.value)
                    Pager(PagingConfig(info.pageSize())) {
                        DynamicPagingSource(
                            searchMediaUseCase,
                            params,
                            CardConfiguration.Custom(cardWidth, cardHeight, playbackApi),
                            ageConfig
                        )
                    }.flow.cachedIn(viewModelScope).collect {
                        pagedItems.k(it)
                        isLoading.k(false)
                    }
                }

                is CardDisplayStyle.Topics -> {
                    val limit = info.pageSize().coerceAtLeast(1)
                    val profileTagId = ageGroupOf(authenticationManager.sessionData.value?.ageLive?.value ?: 0)
                    val params = GetTopicsUseCase.Params(limit, profileTagId)
                    Pager(PagingConfig(info.pageSize())) {
                        DynamicPagingSource(
                            topicMediaUseCase,
                            params,
                            CardConfiguration.Custom(cardWidth, cardHeight),
                            ageConfig
                        )
                    }.flow.cachedIn(viewModelScope).collect {
                        pagedItems.k(it)
                        isLoading.k(false)
                    }
                }

                is CardDisplayStyle.Topic -> {
                    // A missing media entity sends an empty id.
                    val topicResult = getTopicByIdUseCase.execute(
                        GetTopicByIdUseCase.Params(info.mediaEntity()?.id ?: "")
                    )
                    when (topicResult) {
                        is Result.Failure -> {
                            isLoading.k(false)
                            raise(topicResult.error, false)
                            Result.Failure(topicResult.error)
                        }

                        is Result.Success -> {
                            val topic = topicResult.value
                            title.k(topic.title)
                            // Without a tag, the topic's first age becomes the tag, or 0 if the
                            // topic lists none. With a tag, tagSelected tells whether the topic's
                            // tag ids contain it.
                            if (currentTagId == 0) {
                                currentTagId = topic.ages.firstOrNull() ?: 0
                            } else {
                                tagSelected.k(topic.tagIds().contains(currentTagId))
                            }
                            // Videos are searched by the topic id together with the selected tag
                            val tags = topic.id + "," + currentTagId
                            // Example: topic id "42" and currentTagId 3 give tags "42,3", passed
                            // to buildSearchUrl under the key "tags".
                            val videosUrl = playbackApi.buildSearchUrl(mapOf(Pair("tags", tags)))
                            val profile = authenticationManager.profileState.value
                            // The session key is looked up by the profile id, passed through
                            // AuthorizeTimeUtils.orZero and turned into a string. The Recent
                            // branch and loadPlayList do the same lookup.
                            val params = GetContentVideosUseCase.Params(
                                playbackApi.account().id(),
                                videosUrl,
                                info.pageSize(),
                                false,
                                filter.value,
                                customDataService.getSessionKey(
                                    AuthorizeTimeUtils.orZero(profile?.profileId?.value).toString()
                                )
                            )
                            Pager(PagingConfig(info.pageSize())) {
                                DynamicPagingSource(
                                    playlistPagesUseCase,
                                    params,
                                    CardConfiguration.Custom(cardWidth, cardHeight),
                                    ageConfig
                                )
                            }.flow.cachedIn(viewModelScope).collect {
                                pagedItems.k(it)
                                isLoading.k(false)
                            }
                            Result.Success(Unit)
                        }
                    }
                }

                is CardDisplayStyle.Recent -> {
                    // Anonymous profiles page through their stored recently watched entries. Other
                    // profiles use the paged recent videos use case with their session key.
                    val profile = authenticationManager.profileState.value
                    val anonymous = authenticationManager.isAnonymous()
                    val pager = if (anonymous) {
                        // Anonymous profiles get videos for their stored tags
                        val tags = (
                            customDataService.readRecentlyWatched(ageGroupOf(profile?.ageLive?.value ?: 0).toString())
                                .sortedBy { it.id }
                        )
                        // Entries are read for the profile's age group and sorted by id. Only
                        // their videoId values are passed on, in that order.
                        val tagIds = ArrayList<String>()
                        for (tag in tags) {
                            tagIds.add(tag.videoId.toString())
                        }
                        val params = com.bravolor.sensical.domain.brightcove.usecases.GetSearchPagedVideosUseCase.Params(tagIds, info.pageSize(), playbackApi)
                        Pager(PagingConfig(info.pageSize())) {
                            DynamicPagingSource(
                                tagVideosUseCase,
                                params,
                                CardConfiguration.Custom(cardWidth, cardHeight),
                                ageConfig
                            )
                        }
                    } else {
                        val limit = info.pageSize()
                        val sessionKey = customDataService.getSessionKey(
                            AuthorizeTimeUtils.orZero(profile?.profileId?.value).toString()
                        )
                        val params = GetPagedRecentVideosUseCase.Params(limit, sessionKey, playbackApi)
                        Pager(PagingConfig(info.pageSize())) {
                            DynamicPagingSource(
                                getPagedRecentVideosUseCase,
                                params,
                                CardConfiguration.Custom(cardWidth, cardHeight),
                                ageConfig
                            )
                        }
                    }
                    // Whichever pager was chosen is cached and collected the same way as in the
                    // other branches.
                    pager.flow.cachedIn(viewModelScope).collect {
                        pagedItems.k(it)
                        isLoading.k(false)
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Returns the cached paged flow of a playlist's videos. When loadTitle is set for a videos
     * grid, it first fetches the playlist's name, so the title is known before paging starts.
     */
    open suspend fun loadPlayList(
        playbackApi: AppConfig.PlaybackApi,
        isVideosView: Boolean,
        loadTitle: Boolean
    ): Flow<PagingData<ViewDescriptor<*>>> {
        val info = gridViewInfo
        // A videos grid without search text builds its URL from the playlist id with limit 15.
        // Otherwise the search text itself serves as the URL, and a null one becomes an empty
        // string in the params.
        val playlistUrl = if (info.searchText().isNullOrEmpty() && info is GridViewInfo.VideosViewInfo) {
            playbackApi.buildUrl(info.playlistId(), mapOf(Pair("limit", "15")))
        } else {
            info.searchText()
        }
        val profile = authenticationManager.profileState.value
        val allVideosParams = GetContentVideosUseCase.Params(
            playbackApi.account().id(),
            playlistUrl ?: "",
            info.pageSize(),
            isVideosView,
            filter.value,
            customDataService.getSessionKey(
                AuthorizeTimeUtils.orZero(profile?.profileId?.value).toString()
            )
        )
        if (info is GridViewInfo.VideosViewInfo && loadTitle) {
            // Only the playlist details are needed here, so no videos are requested
            val titleUrl = playbackApi.buildUrl(info.playlistId(), mapOf(Pair("limit", "0")))
            val playlistResult = playlistUseCase.execute(
                GetPlaylistUseCase.Params(playbackApi.account().id(), titleUrl)
            )
            // A successful fetch sets the title. A failure is raised, but the pager is still built
            // and returned.
            if (playlistResult is Result.Success) {
                title.k(playlistResult.value.name)
            }
            if (playlistResult is Result.Failure) {
                raise(playlistResult.error, false)
            }
        }
        // The page size comes from gridViewInfo, the same object held in info above.
        return Pager(PagingConfig(gridViewInfo.pageSize())) {
            DynamicPagingSource(
                playlistPagesUseCase,
                allVideosParams,
                CardConfiguration.Custom(cardWidth, cardHeight),
                ageConfig
            )
        }.flow.cachedIn(viewModelScope)
    }
}
