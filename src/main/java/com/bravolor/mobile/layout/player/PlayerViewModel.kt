/*
 * Drives a video player screen. The constructor wires the PlayerController's ExoPlayer into an
 * ExoMediaPlayer wrapper with a media session and an analytics listener, and starts a coroutine
 * that loads the page content, the app metadata and the profile's custom data. Results reach the
 * UI through the LiveData fields: the loaded video, its PlayerInfo source, the related season
 * videos, the access and allow flags, and the ad-break data. handleVideoDeeplink is the main
 * playback path. It loads the video, applies the age block, builds the source off the main thread,
 * refreshes the favourite state and then fetches the VMAP ad breaks. onCleared releases the
 * wrapper and cancels the most recently scheduled menu refresh.
 */
package com.bravolor.mobile.layout.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.PlayerAnalyticsModel as PlaybackRequest
import com.bravolor.player.CoroutineUtils.withContextCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import com.bumptech.glide.Glide
import com.bravolor.analytics.providers.appendAndGetResult
import com.bravolor.mobile.ui.CardPresenterFactory
import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.player.ExoMediaPlayer
import com.bravolor.player.PlayerController
import com.bravolor.player.PlaybackProgressTracker as PlayerEventListener
import com.bravolor.player.MediaSessionCallback as PlayerSettings
import com.bravolor.player.helpers.PlayerDelegate
import com.bravolor.sensical.data.alsazo.authorize.AuthorizeTimeUtils
import com.bravolor.sensical.domain.amagi.usecases.GetEpgLivePageUseCase
import com.bravolor.sensical.domain.brightcove.usecases.GetSearchVideosUseCase
import com.bravolor.sensical.domain.brightcove.usecases.GetVMapUseCase
import com.bravolor.sensical.domain.brightcove.usecases.GetVideoUseCase
import com.bravolor.sensical.domain.control.usecases.GetMetadataUseCase
import com.bravolor.sensical.domain.control.usecases.GetPageUseCase
import com.bravolor.sensical.domain.control.usecases.GetPlaybackEndpointsUseCase
import com.bravolor.sensical.domain.control.usecases.GetGlobalMenuByAgeUseCase as GlobalMenuByAgeUseCase
import com.bravolor.sensical.domain.media.models.VideoEntity
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetFavoritePodcastEpisodeUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ReferenceIdUseCase as GetFavoriteVideoUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.getFavoriteVideos
import com.bravolor.sensical.domain.alsazo.usecases.customdata.invoke
import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.AuthenticationManager
import com.bravolor.alsazo.authentication.KidCustomDataRepository
import com.bravolor.alsazo.authentication.ProfileState
import playback.VideoPlayer as MediaPlayer
import device.BooleanHelper
import streaming.StreamItem as PlayerInfo
import streaming.Subtitle
import streaming.Thumbnail
import app.epg.Epg
import app.epg.VMap
import viewmodel.BaseViewModel
import app.config.AppConfig as MetadataInfo
import kotlinx.coroutines.launch
import app.di2.AdvertisingProvider
import app.di5.AdsRequestHelper
import app.model2.GroupUser
import u4.PlaybackAnalyticsListener
import analytics3.AnalyticsManager

/**
 * Takes a page id, a live flag, a page index (-1 for the profile's age) and a login flag, and uses
 * them only during construction to decide what to load.
 */
class PlayerViewModel(
    private val advertisingProvider: AdvertisingProvider,
    private val getVideoUseCase: GetVideoUseCase,
    private val getSearchVideosUseCase: GetSearchVideosUseCase,
    private val getVMapUseCase: GetVMapUseCase,
    private val getPlaybackEndpointsUseCase: GetPlaybackEndpointsUseCase,
    private val presentersFactory: CardPresenterFactory,
    val customDataService: KidCustomDataRepository,
    val getPageLiveStreamUseCase: GetPageUseCase,
    val getEpgLivePageUseCase: GetEpgLivePageUseCase,
    private val getMetadataUseCase: GetMetadataUseCase,
    val globalMenuByAgeUseCase: GlobalMenuByAgeUseCase,
    val authenticationManager: AuthenticationManager,
    val playerManager: PlayerController,
    val analyticsListener: PlaybackAnalyticsListener,
    private val nonceGenerator: AdsRequestHelper,
    private val analyticsService: AnalyticsManager,
    private val context: Context,
    pageId: String,
    isLiveFlag: Boolean,
    pageIndexValue: Int,
    isLoggedInValue: Boolean
) : BaseViewModel<PlayerState>(analytics = analyticsService) {

    /*
     * Data
     */
    val playerInfoLiveData = MutableLiveData<MediaPlayer>()
    /**
     * A read-only view of playerInfoLiveData. It holds the PlayerDelegate that the constructor
     * creates around the ExoMediaPlayer wrapper.
     */
    val playerInfo: LiveData<MediaPlayer> = playerInfoLiveData

    var isLive: Boolean? = null
    /**
     * Either the index that was passed in, or the age value of the current profile when -1 was
     * passed. It falls back to 0 when there is no session.
     */
    val pageIndex: Int
    var isReady = false
    val pageTitle: MutableLiveData<String> = MutableLiveData()
    val pageSubtitle = MutableLiveData<String>()
    val menuItemsLiveData: MutableLiveData<Epg> = MutableLiveData()
    val playerInfoSource: MutableLiveData<PlayerInfo> = MutableLiveData()
    val uiItemsLiveData: MutableLiveData<List<ViewDescriptor<*>>> =
        MutableLiveData<List<ViewDescriptor<*>>>(mutableListOf())
    val videoEntity = MutableLiveData<VideoEntity>()
    val videoId: MutableLiveData<String> = MutableLiveData()
    val relatedVideos = MutableLiveData<List<VideoEntity>>()
    /**
     * The first value is set from the favourite lookup in refreshEntitlements (true when the
     * returned set is non-empty). The second value is written as false there.
     */
    val accessFlags = MutableLiveData(false to false)
    val isLoggedInLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val isAllowedLiveData: MutableLiveData<Boolean> = MutableLiveData(true)
    val menuItems: MutableLiveData<List<VMap.AdBreak>> = MutableLiveData()
    /**
     * Filled from the metadata's noRegistration section once getMetadataUseCase succeeds in the
     * constructor's coroutine.
     */
    val adBreaksTimeline: MutableLiveData<MetadataInfo.NoRegistration> = MutableLiveData()
    /**
     * Stays null until the metadata loads. Until then, shouldShowAds(true) returns false and
     * handleVideoDeeplink passes null to GetVideoUseCase.
     */
    val adsPodcastLiveData: MutableLiveData<MetadataInfo.Podcast> = MutableLiveData()
    /**
     * Main-looper handler, so every ItemUpdateTask posted by scheduleMenuRefresh runs on the UI
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val items = mutableListOf<Any>()

    /**
     * Only the latest task from scheduleMenuRefresh is kept here, and that task is the one
     * onCleared removes from the handler.
     */
    private var pendingRunnable: ItemUpdateTask? = null
    /** Page id of the live-TV menu entry ("" when the menu has none). */
    val livePageId = MutableLiveData<String>()
    /** Live stream URL of the live page for the profile's age group. */
    val liveStream = MutableLiveData<String>()
    /** Read from the fragment arguments (IS_PLAYER_FULLSCREEN) by FullScreenFlagReader. */
    var cachedFlag: Boolean? = null

    companion object{
        const val DEFAULT_INDEX = 0
        /**
         * Builds the analytics payload for one playback start. A null video gives an empty id.
         * Position, percent and bitrate counters start at "0", and the player type is always
         * Fullscreen.
         */
        fun buildPlaybackRequest(video: VideoEntity?, auto: Boolean, livePlaying: Boolean): PlaybackRequest {
            val videoId = video?.referenceId ?: ""
            val duration = AuthorizeTimeUtils.toDurationString(video?.duration).toString()
            // Maps auto true to InitiationMethod.Manual and auto false to Autoplay.
            val autoValue = if (auto) PlaybackRequest.InitiationMethod.Manual else PlaybackRequest.InitiationMethod.Autoplay
            val playerTypeValue = PlaybackRequest.PlayerType.Fullscreen
            val liveValue = if (livePlaying) PlaybackRequest.StreamingType.Linear else PlaybackRequest.StreamingType.OnDemand

            val analyticsEntity = PlaybackRequest(
                videoId = videoId,
                videoDuration = duration,
                videoCurrentTime = "0",
                videoPercentComplete = "0",
                videoTimeToInit = null,
                videoBitrate = "0",
                videoBitratePreShift = null,
                videoBitratePostShift = null,
                videoDimensions = "",
                videoDimensionsPreShift = null,
                videoDimensionsPostShift = null,
                videoPlayerControlType = null,
                videoStreamingType = liveValue,
                videoInitiationMethod = autoValue,
                videoPlayerType = playerTypeValue,
                videoInterruptionType = null
            )
            return analyticsEntity
        }
    }

    init {
        // -1 means the age of the current profile is used
        pageIndex = if (pageIndexValue == -1) (authenticationManager.sessionData.value?.ageLive?.value ?: 0) else pageIndexValue
        isLoggedInLiveData.value = isLoggedInValue

        // Fetch metadata
        viewModelScope.launch {
            if (isLiveFlag) {
                if ("" != pageId) {
                    // initLiveStream starts its own coroutine in viewModelScope and returns at
                    // once, so this join does not wait for the live stream to load. The suspend
                    // calls below do get waited on.
                    launch {
                        initLiveStream(pageId)
                    }.join()
                } else {
                    launch {
                        fetchLivePageId()
                    }.join()
                }
            } else if ("" != pageId) {
                launch {
                    loadRelatedVideos(pageId)
                }.join()
            }
            // Runs only after the page step above has finished, so the metadata request always
            // follows the page loading.
            val metadata = getMetadataUseCase.invoke()
            if (metadata is Result.Failure) {
                // A metadata failure is reported, but the coroutine continues with the profile
                // checks.
                showError(metadata.error, false)
            }

            if (metadata is Result.Success) {
                val metadataInfo: MetadataInfo = metadata.value
                this@PlayerViewModel.adBreaksTimeline.value =
                    metadataInfo.noRegistration
                this@PlayerViewModel.adsPodcastLiveData.value = metadataInfo.podcast
            }
            // With no profiles (a guest has a session of its own, id 0, with no custom data), or
            // when isLoggedInLiveData is already true, the coroutine ends here. The custom-data
            // sync and the analytics callback below are then skipped.
            if (this@PlayerViewModel.authenticationManager.hasNoProfiles()) {
                return@launch
            }
            if (BooleanHelper.isTrue(this@PlayerViewModel.isLoggedInLiveData.value)) {
                return@launch
            }
            val profileState: ProfileState? = this@PlayerViewModel.authenticationManager.sessionData.value
            // With a null session the custom-data sync is skipped, but the analytics callback is
            // still installed.
            if (profileState != null) {
                val sonUserId: String = profileState.profile.id.toString()
                // Requests only the parentalTimeLimit and timeWatched keys for the current
                // profile's id.
                val result = this@PlayerViewModel.customDataService.sendCustomData(
                    sonUserId,
                    arrayListOf("parentalTimeLimit", "timeWatched")
                )
                if (result is Result.Success) {
                    val customData: GroupUser.CustomData = result.value
                    val parentalTimeLimit = customData.parentalTimeLimit
                    val watched = customData.timeWatched

                    // Reset time watch
                    val timeWatched =
                        if (DateUtils.isToday(watched.lastUpdate)) watched else GroupUser.TimeWatched(
                            0L,
                            System.currentTimeMillis()
                        )
                    val profile = profileState.profile
                    // Replaces the profile's custom data with a copy that carries the fresh limit
                    // and watch time. All other custom-data fields keep their values.
                    profile.customData = profile.customData
                        .copy(timeWatched = timeWatched, parentalTimeLimit = parentalTimeLimit)
                }
                if (result is Result.Failure) {
                    showError(result.error, false)
                }
            }

            // Installed only when the coroutine gets past the profile and login checks.
            analyticsListener.callback = PlayerEventHandler2(this@PlayerViewModel)
        }

        // Create the player wrapper and attach a media session to it
        val settings = PlayerSettings()
        val playerContext = playerManager.context
        val exoPlayer = playerManager.exoPlayer
        val exoPlayerWrapper = ExoMediaPlayer(playerContext, exoPlayer, playerManager, settings)
        // Stored on playerManager so that onCleared can release this same wrapper later.
        playerManager.exoPlayerWrapper = exoPlayerWrapper
        playerManager.controlsHelper = PlayerDelegate(exoPlayerWrapper)
        playerManager.analyticsTracker = settings
        playerManager.progressTracker = PlayerEventListener(exoPlayerWrapper, analyticsListener)
        val wrappedPlayer = exoPlayerWrapper.exoPlayer
        wrappedPlayer.addAnalyticsListener(analyticsListener)
        val mediaSession = MediaSessionCompat(exoPlayerWrapper.context, "ExoPlayerWrapper", null, null)
        exoPlayerWrapper.mediaSession = mediaSession
        // The wrapper's analyticsTracker, which is the settings object assigned above, receives
        // the media session's transport callbacks.
        mediaSession.setCallback(exoPlayerWrapper.analyticsTracker, null)
        exoPlayerWrapper.mediaSession?.setActive(true)
        exoPlayerWrapper.addPlayerListener(exoPlayerWrapper.PlayerEventListener())
        // Publishing the delegate last means observers receive a fully wired player.
        playerInfoLiveData.value = playerManager.controlsHelper
    }

    override fun onCleared() {
        // Releases the player wrapper that the constructor installed.
        playerManager.exoPlayerWrapper?.release()
        pendingRunnable?.let { handler.removeCallbacks(it) }
    }

    /**
     * Does not suspend: it hands the current coroutine scope to InitLiveStreamCoroutine and
     * returns immediately.
     */
    fun initLiveStream(pageId: String) {
        viewModelScope.launch {
            InitLiveStreamCoroutine(this@PlayerViewModel, pageId).run(this)
        }
    }

    /**
     * Suspends until FetchLivePageIdCoroutine.run finishes, which is what lets the constructor's
     * join wait for it.
     */
    suspend fun fetchLivePageId() {
        FetchLivePageIdCoroutine(this).run()
    }

    /**
     * Schedules an ItemUpdateTask for the moment the next programme starts. The next programme is
     * the entry after currentProgrammeId. For example, a start time ten minutes from now gives a
     * delay of 600000 ms.
     */
    fun scheduleMenuRefresh(epg: Epg) {
        val nextProgramme = epg.programme.getOrNull(epg.currentProgrammeId.plus(1))
        val elapsedTime = nextProgramme?.start?.let {
            // Programme start times use the form yyyyMMddHHmmss followed by a zone offset. The !!
            // asserts that parse returned a date.
            SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US).parse(
                it
            )!!.getTime() - System.currentTimeMillis()
        }
        val task = ItemUpdateTask(this, epg)
        pendingRunnable = task
        // When there is no next programme, the task is still stored in pendingRunnable but is
        // never posted.
        elapsedTime?.let {
            handler.postDelayed(
                task,
                it
            )
        }
    }

    /**
     * Converts a VideoEntity into the PlayerInfo that the player consumes. sessionId becomes the
     * progress field, and filePath, when it is non-empty, overrides the thumbnail track.
     */
    fun buildPlayerInfo(
        video: VideoEntity,
        sessionId: Long,
        filePath: String? = null
    ): PlayerInfo {
        val videoSrc =
            video.sources.lastOrNull { it.type == "application/x-mpegURL" }
        val referenceId = video.referenceId
        val mid = video.title
        val pre = video.subtitle ?: ""
        val duration = video.duration
        val suf = video.description ?: ""
        // Uses the last HLS source in the list. The URL is empty when the video has no HLS source.
        val src = video.sources.lastOrNull { video ->
            video.type == "application/x-mpegURL"
        }?.src ?: ""
        // Keeps only caption tracks whose src is a web URL. Each track's URL comes from its first
        // https source, and otherwise from its own src.
        val caption = video.textTracks
            .filter{ it.kind == "captions" &&
                    Patterns.WEB_URL.matcher(it.src ?: "").matches()
            }
            .map {
                Subtitle(
                    id = it.id ?: "",
                    mimeType = it.mimeType ?: "",
                    language = it.srcLang ?: "",
                    src = (it.sources?.firstOrNull { source -> source.src.startsWith("https") })?.src
                        ?: (it.src ?: "")
                )
            }

        // Create a Thumbnail object
        val thumbnails = if (filePath.isNullOrEmpty()) {
            // Without a file path, the thumbnail is the first metadata track labelled "thumbnails"
            // that has an https web URL. When no track matches, thumbnails is null.
            val filteredCaptionThumbnail = video.textTracks.firstOrNull {
                it.kind == "metadata" &&
                        it.label == "thumbnails"
                        && BooleanHelper.isTrue(it.src?.startsWith("https")) &&
                        Patterns.WEB_URL.matcher(it.src ?: "").matches()
            }
            filteredCaptionThumbnail?.let {
                Thumbnail(
                    it.id ?: "", it.mimeType ?: "", filePath ?: (it.src ?: "")
                )
            }
        } else {
            Thumbnail(id = "", mimeType = "", src = filePath)
        }

        val url = video.imagePath ?: ""
        // get() blocks until Glide delivers the bitmap, so callers must run this method off the
        // main thread, as handleVideoDeeplink does with Dispatchers.IO.
        val imageBitmap =
            Glide.with(context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(PlayerImageLoadListener())
                .load(url)
                .submit()
                .get()
        return PlayerInfo(
            id = referenceId,
            title = mid,
            subtitle = pre,
            description = suf,
            duration = duration,
            url = src,
            subtitles = caption,
            thumbnail = thumbnails,
            progress = sessionId,
            icon = imageBitmap
        )
    }

    /**
     * Without a session (parent mode) the video is always allowed. Otherwise the numeric tags are
     * read as ages, and the video is allowed only when the profile's age is not among them.
     */
    fun updateIsBlocked(video: VideoEntity) {
        val isParentMode = authenticationManager.hasNoSession()
        val isAllowed = if (!isParentMode) {
            val audienceId: Int = authenticationManager.sessionData.value?.ageLive?.value ?: 0
            val tagAges = ArrayList<Int>()
            for (tag in video.tags) {
                if (TextUtils.isDigitsOnly(tag)) {
                    // For example, tags ["3", "7", "kids"] give the ages [3, 7]. A profile age of
                    // 7 is then not allowed, and an age of 5 is.
                    tagAges.add(tag.toInt())
                }
            }
            !tagAges.contains(audienceId)
        } else {
            true
        }
        // The allow flag is written to isAllowedLiveData.
        isAllowedLiveData.value = isAllowed
    }

    /**
     * The literal comparison always holds, so the result depends on checkPodcast alone. Without
     * the podcast check the answer is true. With it, the answer is the podcast metadata's
     * adsEnabled flag, and false while that metadata has not loaded.
     */
    fun shouldShowAds(checkPodcast: Boolean): Boolean {
        return if ("productionAndroid".startsWith("production")) {
            if (checkPodcast) {
                BooleanHelper.isTrue(adsPodcastLiveData.value?.adsEnabled)
            } else {
                true
            }
        } else {
            false
        }
    }

    /**
     * Looks up the video with the given reference id, publishes its id, and then publishes the
     * non-blocked videos of its season. Any failed request is reported and ends the chain at that
     * step.
     */
    private suspend fun loadRelatedVideos(referenceId: String) {
        val result = getPlaybackEndpointsUseCase.invoke()

        if (result is Result.Failure) {
            showError(result.error, false)
        }

        if (result !is Result.Success) return

        val endpoints = result.value
        // The policy key from the endpoint headers is sent with both searches.
        val xappConfigPath = endpoints.headers.policyKey

        // Create the search path
        val searchPath = endpoints.getReferenceUrl(referenceId)
        // Make call
        val searchResult = getSearchVideosUseCase.invoke(
            GetSearchVideosUseCase.Params(
                xappConfigPath,
                searchPath
            )
        )

        if (searchResult is Result.Failure) {
            showError(searchResult.error, false)
        }

        if (searchResult !is Result.Success) return

        val results = searchResult.value
        if (results.isEmpty()) return
        // Get the first result with the same reference id
        val firstVideo = results.first { it.referenceId == referenceId }
        this.videoId.value = firstVideo.id

        // Get next season
        val seasonResult = getSearchVideosUseCase.invoke(
            GetSearchVideosUseCase.Params(
                xappConfigPath,
                endpoints.getSeasonUrl(firstVideo.customFields.seasonId)
            )
        )

        if (seasonResult is Result.Failure) {
            showError(seasonResult.error, false)
        }

        if (seasonResult is Result.Success) {
            val seasonVideos =
                seasonResult.value.filter { !it.isBlocked() }
            this.relatedVideos.value = seasonVideos.toList()
        }
    }

    /**
     * Looks up whether the video is in the profile's favourites. It uses the podcast-episode
     * lookup for podcasts and the video lookup otherwise, and it returns early when there are no
     * profiles or no session.
     */
    suspend fun refreshEntitlements(video: VideoEntity) {
        if (!this.authenticationManager.hasProfiles()) return

        val profileState: ProfileState =
            this.authenticationManager.sessionData.value ?: return
        val isPodcast = video.isPodcast()
        val sonUserId: String = profileState.idLive.value.toString()
        val referenceId = video.referenceId
        val result = if (!isPodcast) {
            val builder = StringBuilder()
            // appendAndGetResult writes into the builder and returns the custom-data config. The
            // config's getCustomData path is then appended, and its {{sonUserId}} placeholder is
            // replaced with the profile id, so a path ending in users/{{sonUserId}} with id 42
            // becomes users/42.
            val customDataConfig = appendAndGetResult(this.customDataService, builder)
            val customDataKey = builder.append(
                customDataConfig?.endpoints?.getCustomData?.path).toString().replace(
                "{{sonUserId}}",
                sonUserId
            )
            getFavoriteVideos(this.customDataService.getFavoriteVideoUseCase,
                GetFavoriteVideoUseCase.Params(
                    customDataKey,
                    referenceId
                )
            )
        } else {
            val builder = StringBuilder()
            val customDataConfig = appendAndGetResult(this.customDataService, builder)
            val customDataKey = builder.append(
                customDataConfig?.endpoints?.getCustomData?.path).toString().replace(
                "{{sonUserId}}",
                sonUserId
            )
            this.customDataService.getFavoritePodcastEpisodeUseCase(
                GetFavoritePodcastEpisodeUseCase.Params(
                    customDataKey,
                    referenceId
                )
            )
        }

        // A failure leaves accessFlags with its previous value.
        when (result) {
            is Result.Success -> {
                accessFlags.value =
                    (result.value as Set<*>).isNotEmpty() to false
            }
            is Result.Failure -> {
                // Do nothing
            }
        }
    }

    // Analytics
    fun sendAnalyticsEvent(video: VideoEntity, auto: Boolean) {
        // Build the playback request for analytics
        val analyticsEntity = buildPlaybackRequest(video, auto, false)

        // Send analytics event
        analyticsListener.restoreState(analyticsEntity)
    }

    /** Loads the Brightcove asset of a video id (GetVideoUseCase) and publishes it with its playable source (playerInfoSource). */
    fun handleVideoDeeplink(videoId: String) = viewModelScope.launch {
        // An endpoint failure reports the error and ends the coroutine before the video request.
        val endpoints = when (val result = getPlaybackEndpointsUseCase()) {
            is Result.Failure -> return@launch showError(result.error, false)
            is Result.Success -> result.value
        }
        val result = getVideoUseCase(GetVideoUseCase.Params(endpoints.headers.policyKey, endpoints.getVideoUrl(videoId), adsPodcastLiveData.value))
        if (result is Result.Failure) showError(result.error, false)
        // The steps run in order: the entity is published, the allow flag is set, the player
        // source is built on the IO dispatcher, the favourites are refreshed, and then the ad
        // breaks are loaded.
        if (result is Result.Success) {
            videoEntity.value = result.value
            updateIsBlocked(result.value)
            playerInfoSource.value = withContextCompat(Dispatchers.IO) { buildPlayerInfo(result.value, 0L) }
            refreshEntitlements(result.value)
            // The ad breaks of the played source's VMAP go on the seek bar when ads show.
            val vmapUrl = result.value.sources.lastOrNull { it.type == "application/x-mpegURL" }?.vMap.orEmpty()
            // The VMAP URL comes from the last HLS source, which is the same source
            // buildPlayerInfo plays. A VMAP request that does not succeed leaves menuItems
            // unchanged, without an error.
            if (vmapUrl.isNotEmpty() && shouldShowAds(result.value.isPodcast())) {
                (getVMapUseCase(GetVMapUseCase.Params(vmapUrl)) as? Result.Success)?.let { menuItems.value = it.value.adBreak }
            }
        }
    }
}
