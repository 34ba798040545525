/*
 * Backs the My Stuff screen: it works out whether the signed-in account has profiles, then either
 * builds rows of favourite cards for the current profile or fills the sign-up prompt texts for a
 * guest. For a profile, loadData fetches the playback endpoints, then the profile's custom data
 * (favourites plus blocked shows and videos). It turns each non-empty favourite list into card
 * presenters inside a titled row, in the order Shows, Channels, Videos, Podcasts, Podcast
 * episodes. Results reach the UI only through LiveData fields. The app config that init loads
 * supplies the content-blocking modal for show and video cards; until it arrives, a default modal
 * is used.
 */
package com.bravolor.mobile.layout.mystuff

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bravolor.mobile.ui.CardPresenterFactory
import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.mobile.ui.cards.CardConfiguration
import com.bravolor.mobile.ui.cards.CardType
import com.bravolor.mobile.ui.rows.presenters.RowPresenter
import com.bravolor.sensical.domain.control.usecases.GetMetadataUseCase
import com.bravolor.sensical.domain.control.usecases.GetPlaybackEndpointsUseCase
import com.bravolor.sensical.domain.media.models.VideoEntity
import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.AuthenticationManager
import com.bravolor.alsazo.authentication.KidCustomDataRepository
import app.config.AppConfig
import app.config.AppConfig.FeatureSpecificConfigs.ContentBlockingModal
import app.config.AppConfig.PlaybackApi
import app.config.Tile
import app.domain.catalog.ShowsEntity
import app.domain.catalog.TopicsEntity
import app.ui.ageconfig.AgeConfigViewModel
import analytics3.AnalyticsManager
import base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * Only the theme config and analytics go to the base class; the other dependencies feed the two
 * load paths.
 */
class MyStuffViewModel(
    analyticsService: AnalyticsManager,
    @JvmField val authenticationManager: AuthenticationManager,
    controlThemeConfig: AgeConfigViewModel,
    private val getPlaybackEndpointsUseCase: GetPlaybackEndpointsUseCase,
    private val alsazoCustomDataService: KidCustomDataRepository,
    private val metadataUseCase: GetMetadataUseCase
) : BaseViewModel<RouteState>(controlThemeConfig, analyticsService) {
    /**
     * Koin's inject is lazy, so the factory is resolved on first use, which is when loadData
     * builds its first card.
     */
    private val cardPresenterFactory by inject<CardPresenterFactory>()

    /**
     * Written only at the end of loadData, so it stays unset on the guest path.
     */
    private val _hasContent = MutableLiveData<Boolean>()
    private val _hasVideos = MutableLiveData<Boolean>()

    /**
     * Starts as an empty list, so observers get no rows before the first load completes.
     */
    private val _rowPresenters = MutableLiveData<List<ViewDescriptor<*>>>(arrayListOf())
    private val _isLoading = MutableLiveData<Boolean>(false)
    private val _videoRows = MutableLiveData<List<ViewDescriptor<*>>>(arrayListOf())
    private val _podcastEpisodeRows = MutableLiveData<List<ViewDescriptor<*>>>(arrayListOf())
    /**
     * Filled by init on success only; card builders read it with a fallback to a default
     * ContentBlockingModal.
     */
    private val _appConfig = MutableLiveData<AppConfig>()

    var loadJob: Job? = null

    val appConfig: LiveData<AppConfig> get() = _appConfig

    /** The rows, favourite videos and episodes and guest state, as the My Stuff screen reads them. */
    val rows: LiveData<List<ViewDescriptor<*>>> get() = _rowPresenters
    val favoriteVideos: LiveData<List<ViewDescriptor<*>>> get() = _videoRows
    val favoriteEpisodes: LiveData<List<ViewDescriptor<*>>> get() = _podcastEpisodeRows
    /**
     * Set before either branch runs, so the screen can switch layout before any data arrives.
     */
    @JvmField val isGuest = MutableLiveData<Boolean>()

    /** Loads the favourites of the current profile, or, for a guest, the sign-up prompt texts. */
    suspend fun loadFavorites() {
        // Every write here is a direct value assignment rather than postValue, so LiveData
        // requires this to run on the main thread.
        val guest = authenticationManager.hasNoProfiles()
        isGuest.value = guest
        if (guest) loadGuestData() else loadData()
    }

    /**
     * Recreated at the start of every loadData, so rows from an earlier load never carry over.
     */
    private lateinit var preparePresenters: ArrayList<ViewDescriptor<*>>
    /**
     * Assigned by loadData before any show card is built; the show presenters receive it.
     */
    lateinit var playbackApi: PlaybackApi

    /**
     * These backing fields are written only by loadGuestData.
     */
    private val _cta = MutableLiveData<String>()
    private val _title = MutableLiveData<String>()
    private val _info1 = MutableLiveData<String>()
    private val _info2 = MutableLiveData<String>()
    private val _info3 = MutableLiveData<String>()
    private val _imageUrl = MutableLiveData<String>()

    /**
     * The guest prompt as the My Stuff layouts bind it: the button label (cta), the four text
     * lines (title, info1, info2, info3, in layout order) and the image. The phone binding reads
     * them under the first set of names, the tablet binding under the second.
     */
    @JvmField val itemCount: LiveData<String> = _cta
    @JvmField val accountText: LiveData<String> = _title
    @JvmField val actionText: LiveData<String> = _info1
    @JvmField val pageTitle: LiveData<String> = _info2
    @JvmField val hint: LiveData<String> = _info3
    @JvmField val image: LiveData<String> = _imageUrl
    // Whether there is anything to list: the list shows when there is, the empty-state text otherwise.
    @JvmField val items: LiveData<Boolean> = _hasContent
    @JvmField val actionLabel: LiveData<String> = _cta
    @JvmField val subtitleLabel: LiveData<String> = _title
    @JvmField val countLabel: LiveData<String> = _info1
    @JvmField val statusLabel: LiveData<String> = _info2
    @JvmField val hintLabel: LiveData<String> = _info3
    @JvmField val iconUrl: LiveData<String> = _imageUrl

    /**
     * Kept as fields so they hold the blocked ids of the latest successful custom-data fetch.
     */
    private val blockedShows: ArrayList<ShowsEntity> = arrayListOf()
    private val blockedVideos: ArrayList<VideoEntity> = arrayListOf()

    init {
        // This runs asynchronously. A loadData that finishes before it gives show and video cards
        // the default modal. A failed result leaves _appConfig unset and reports nothing.
        viewModelScope.launch {
            when (val appConfigResult = metadataUseCase()) {
                is Result.Success -> _appConfig.value = appConfigResult.value
                else -> {}
            }
        }
    }


    private suspend fun loadData() {
        preparePresenters = arrayListOf()

        // The endpoints must load before anything else. On failure the error is reported and all
        // published LiveData keeps its previous values; any other result returns silently.
        when (val res = getPlaybackEndpointsUseCase()) {
            is Result.Success -> {
                playbackApi = res.value
            }

            is Result.Failure -> {
                handleError(res.error, false)
                return
            }
            else -> return
        }

        // These start empty. If there is no profile or no session, they stay empty, every row is
        // skipped, and the screen gets hasContent false and an empty row list.
        val showsFavorites = arrayListOf<ShowsEntity>()
        val podcastsFavorites = arrayListOf<ShowsEntity>()
        val channelsFavorites = arrayListOf<TopicsEntity>()
        val videosFavorites = arrayListOf<VideoEntity>()
        val podcastEpisodesFavorites = arrayListOf<VideoEntity>()
        var hasContent = false

        val currentUser = authenticationManager.sessionData.value
        if (authenticationManager.hasProfiles() && currentUser != null) {
            val kidId = currentUser.profile.id.toString()
            // Requests seven keys in one call, and the fields read below correspond to them.
            when (val kidCustomData =
                alsazoCustomDataService.sendCustomData(
                    kidId, arrayListOf(
                        "videoFavorites",
                        "topicsFavorites",
                        "showsFavorites",
                        "podcastsFavorites",
                        "podcastsEpisodesFavorites",
                        "videosBlocked",
                        "showsBlocked"
                    )
                )) {
                is Result.Success -> {
                    val customData = kidCustomData.value
                    showsFavorites.addAll(customData.showsFavorites)
                    podcastsFavorites.addAll(customData.podcastsFavorites)
                    channelsFavorites.addAll(customData.channelsFavorites)
                    videosFavorites.addAll(customData.videosFavorites)
                    podcastEpisodesFavorites.addAll(customData.podcastEpisodesFavorites)
                    // These lists are fields, not locals, and are refilled on every load.
                    blockedShows.clear()
                    blockedVideos.clear()
                    blockedShows.addAll(customData.showsBlocked)
                    blockedVideos.addAll(customData.videosBlocked)
                    val profile = currentUser.profile
                    // Writes the fresh lists back onto the session profile, keeping the profile's
                    // other custom data through copy.
                    profile.customData = profile.customData.copy(
                        showsFavorites = customData.showsFavorites,
                        podcastsFavorites = customData.podcastsFavorites,
                        channelsFavorites = customData.channelsFavorites,
                        videosFavorites = customData.videosFavorites,
                        podcastEpisodesFavorites = customData.podcastEpisodesFavorites,
                        showsBlocked = customData.showsBlocked,
                        videosBlocked = customData.videosBlocked
                    )
                }

                is Result.Failure -> {
                    handleError(kidCustomData.error, false)
                    return
                }

                else -> Unit
            }
        }

        if (showsFavorites.isNotEmpty()) {
            // The map turns the blocked entities into a plain id list, and contains then scans it
            // once per favourite.
            val blockedShowIds = blockedShows.map { it.id }
            val shows = showsFavorites.map {
                val isBlocked = blockedShowIds.contains(it.id)
                // Blocked shows are flagged so the card renders them as blocked
                val showEntity = it.copy(
                    imagePath = it.keyArtHorizontalImagePath,
                    mediaType = if (isBlocked) "blocked" else it.mediaType
                )
                // Show cards get the configured blocking modal. The copied entity uses horizontal
                // key art as its image.
                cardPresenterFactory.createShowsCardPresenter(
                    CardType.ShowCard,
                    showEntity,
                    CardConfiguration.FAVORITE_SHOW,
                    playbackApi,
                    _appConfig.value?.featureSpecific?.contentBlockingModal ?: ContentBlockingModal()
                )
            }

            // Row titles are fixed English strings, used as both top text and heading.
            preparePresenters.add(
                cardPresenterFactory.createEntryRowWithList(
                    Tile(
                        topText = "Shows",
                        heading = "Shows"
                    ),
                    CardConfiguration.SHOW,
                    ArrayList(shows)
                )
            )
            hasContent = true
        }

        if (channelsFavorites.isNotEmpty()) {
            // Favourite topics become sticker cards with a default modal and no blocked check.
            val videos = channelsFavorites.map {
                cardPresenterFactory.createMediaCardForVideo(
                    CardType.StickerCard,
                    it,
                    ContentBlockingModal(),
                    CardConfiguration.STICKERS
                )
            }

            preparePresenters.add(
                cardPresenterFactory.createEntryRowWithList(
                    Tile(
                        topText = "Channels",
                        heading = "Channels"
                    ),
                    CardConfiguration.STICKERS,
                    ArrayList(videos)
                )
            )
            hasContent = true
        }

        // Captured here so _hasVideos can be set after all rows are built.
        val haveVideos = videosFavorites.isNotEmpty()
        if (haveVideos) {
            val blockedVideoIds = blockedVideos.map { it.id }
            val blockedShowIds = blockedShows.map { it.id }
            val videos = videosFavorites.map {
                // A video counts as blocked if its own id or its show's id is blocked. For
                // example, a video v1 that is not itself blocked but whose showId s9 is in
                // blockedShows gets marked.
                val blocked =
                    blockedVideoIds.contains(it.id) || blockedShowIds.contains(it.customFields.showId)
                val vid: VideoEntity = if (blocked) {
                    // The mark travels on a copy whose season id is set to "blocked". Unblocked
                    // videos are passed through unchanged.
                    it.copy(customFields = it.customFields.copyWithSeasonId("blocked"))
                } else {
                    it
                }

                // Each card uses the video's horizontal key art as its image.
                val tile = cardPresenterFactory.createMediaCardPresenter(
                    CardType.TileCard(CardConfiguration.SWIMLANE_LANDSCAPE),
                    vid.copy(
                        imagePath = vid.customFields.keyArtHorizontalImagePath
                    ),
                    _appConfig.value?.featureSpecific?.contentBlockingModal ?: ContentBlockingModal(),
                    CardConfiguration.SWIMLANE_LANDSCAPE,
                    0
                )

                tile
            }
            // postValue delivers later on the main thread, while the value assignments at the end
            // apply immediately.
            _videoRows.postValue(videos)
            preparePresenters.add(
                cardPresenterFactory.createEntryRowWithList(
                    Tile(
                        topText = "Videos",
                        heading = "Videos"
                    ),
                    CardConfiguration.SWIMLANE_LANDSCAPE,
                    ArrayList(videos)
                )
            )
            hasContent = true
        }

        if (podcastsFavorites.isNotEmpty()) {
            // Podcasts reuse show cards with square art and mediaType "podcast", a default modal
            // and no blocked check.
            val podcasts = podcastsFavorites.map {
                val show = it.copy(
                    imagePath = it.keyArtSquareImagePath,
                    mediaType = "podcast"
                )
                cardPresenterFactory.createShowsCardPresenter(
                    CardType.ShowCard,
                    show,
                    CardConfiguration.FAVORITE_SHOW,
                    playbackApi,
                    ContentBlockingModal()
                )
            }

            preparePresenters.add(
                cardPresenterFactory.createEntryRowWithList(
                    Tile(
                        topText = "Podcasts",
                        heading = "Podcasts"
                    ),
                    CardConfiguration.SHOW,
                    ArrayList(podcasts)
                )
            )
            hasContent = true
        }

        if (podcastEpisodesFavorites.isNotEmpty()) {
            val podcastEpisodes = podcastEpisodesFavorites.map {
                // Episodes are marked through the season id "podcast" instead of being checked
                // against the blocked lists.
                val vid = it.copy(customFields = it.customFields.copyWithSeasonId("podcast"))
                val tile = cardPresenterFactory.createMediaCardPresenter(
                    CardType.TileCard(CardConfiguration.SWIMLANE_LANDSCAPE),
                    vid.copy(
                        imagePath = vid.customFields.keyArtSquareImagePath
                    ),
                    ContentBlockingModal(),
                    CardConfiguration.SWIMLANE_LANDSCAPE,
                    0
                )

                tile
            }

            _podcastEpisodeRows.postValue(podcastEpisodes)
            preparePresenters.add(
                cardPresenterFactory.createEntryRowWithList(
                    Tile(
                        topText = "Podcast episodes",
                        heading = "Podcast episodes"
                    ),
                    CardConfiguration.SWIMLANE_LANDSCAPE,
                    ArrayList(podcastEpisodes)
                )
            )
            hasContent = true
        }
        // Set only after every section has run, so observers see the final state of this load.
        _hasVideos.value = haveVideos
        _hasContent.value = hasContent

        // Keeps only RowPresenter rows holding at least one card. A row that is not a RowPresenter
        // yields a null size, which counts as 0, so it is dropped. For example, a Shows row with 3
        // cards stays.
        _rowPresenters.value = preparePresenters.filter { ((it as? RowPresenter)?.listPresenters?.size ?: 0) >= 1 }
    }

    private suspend fun loadGuestData() {
        // Fetches the metadata again rather than reading _appConfig, so it does not depend on init
        // having finished.
        val appConfig = metadataUseCase()
        when (appConfig) {
            is Result.Failure -> handleError(appConfig.error, false)
            else -> Unit
        }

        if (appConfig is Result.Success) {
            // The prompt texts come from the favoritesBlocked section of the noRegistration
            // config.
            val noReg = appConfig.value.noRegistration.favoritesBlocked

            _cta.value = noReg.cta
            _title.value = noReg.title
            _info1.value = noReg.info1
            _info2.value = noReg.info2
            _info3.value = noReg.info3
            _imageUrl.value = noReg.imageUrl
        }
    }

    /** Static entries the hand-written Java continuations (LoadDataContinuation, LoadGuestDataContinuation) call. */
    companion object {
        /**
         * Each static simply forwards to the private instance method of the same name on the given
         * view model.
         */
        @JvmStatic
        suspend fun loadData(viewModel: MyStuffViewModel) = viewModel.loadData()

        @JvmStatic
        suspend fun loadGuestData(viewModel: MyStuffViewModel) = viewModel.loadGuestData()
    }
}
