package com.bravolor.mobile.layout.player

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import annotations.FragmentLayout
import app.databinding2.PlayerBinding
import app.media.MediaListViewModel
import com.bravolor.common.ui.dialog.TimesUpKeypadDialog
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.mobile.ui.CardPresenterFactory
import com.bravolor.mobile.ui.cards.CardConfiguration
import com.bravolor.mobile.ui.cards.CardType
import com.bravolor.mobile.ui.cards.views.BaseCardView
import com.bravolor.mobile.ui.cards.views.TileCardView
import com.bravolor.mobile.ui.custom.PlayerOverlay
import com.bravolor.mobile.ui.recycler.CardAdapter
import com.bravolor.sensical.domain.media.models.MediaEntity
import com.bravolor.utils.Event
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import analytics.PlayerAnalyticsModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import playback.VideoPlayer
import tv.sensical.android.R

/**
 * The player screen (fragment_player): plays the video of arg_video_id (its Brightcove asset, via
 * PlayerViewModel) or, with arg_is_live, the live channel of the age group, and wires the controls,
 * the time-limit, favourite, block and guest dialogs and the observers of this package.
 */
@FragmentLayout(R.layout.fragment_player)
class PlayerFragment : BaseViewModelFragment<PlayerBinding, PlayerViewModel>(PlayerViewModel::class),
    TimesUpKeypadDialog.PinListener, BaseCardView.OnCardClickListener {

    companion object {
        /** Index of the first up-next item. */
        @JvmField
        val INITIAL_INDEX = 0
    }

    private val videoId: String by lazy { arguments?.getString("arg_video_id").orEmpty() }
    private val isLive: Boolean by lazy { arguments?.getBoolean("arg_is_live") ?: false }

    /** Age group of a live deep link; otherwise -1, the age of the current profile. */
    private val ageGroup: Int by lazy {
        if (isLive && arguments?.getBoolean("arg_from_deeplink") == true)
            arguments?.getString("arg_age_group")?.toIntOrNull() ?: -1 else -1
    }

    private val playerViewModel: Lazy<PlayerViewModel> = viewModel {
        parametersOf(if (isLive) "" else videoId, isLive, ageGroup, false)
    }
    override val viewModel: PlayerViewModel get() = playerViewModel.value

    val playbackViewModel: MediaListViewModel by sharedViewModel()
    val glideRequests: Lazy<RequestManager> = lazy { Glide.with(this) }

    /** The player once PlayerSurfaceObserver has attached it to the views. */
    @JvmField
    var playerHelper: VideoPlayer? = null

    /** The time-limit dialog on screen, if any. */
    @JvmField
    var dialog: DialogFragment? = null

    /** What the control buttons do (PlayerControlsView.onClick). */
    val playerCallbacks: PlayerOverlay = object : PlayerOverlay {
        override fun play() {
            navController.navigateUp()
        }

        // Block: the main screen shows the block dialogs (FilterContentDialog, PIN) for this video.
        override fun pause() {
            val video = viewModel.videoEntity.value ?: return
            navController.navigate(R.id.mainFragment, bundleOf("fromBlock" to true, "videoEntity" to video), navOptions(MainNavOptions))
        }

        override fun reset() {
            val video = viewModel.videoEntity.value ?: return
            navController.navigate(ActionPlayerToDetails(video.customFields.showId, video.isPodcast()))
        }

        override fun setMedia(vastUrl: String, overlayPanel: Boolean, sponsoredUnits: Boolean) {
            if (vastUrl.isNotEmpty()) viewModel.handleVideoDeeplink(vastUrl)
        }

        override fun setState(state: PlayerAnalyticsModel.PlayerControlType) {}

        // Favourite: guests get the no-registration dialog, profiles toggle the favourite.
        override fun hide() {
            val profile = viewModel.authenticationManager.sessionData.value
            if (profile == null) {
                viewModel.adBreaksTimeline.value?.favoritesBlocked?.let { viewModel.setState(PlayerState.Deeplink(it)) }
            } else {
                viewModel.viewModelScope.launch { FavoritesUpdateCoroutine(viewModel, profile) }
            }
        }
    }

    private val cardPresenterFactory: CardPresenterFactory by inject()

    /** An up-next card: the controls play its video. */
    override fun onCardClick(mediaEntity: MediaEntity?) = binding!!.controlsView.onCardClick(mediaEntity)

    override fun onPinEntered(pin: String) {
        viewModel.viewModelScope.launch { PinValidationCoroutine(viewModel, pin) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FullScreenFlagReader(this, viewModel).invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        viewModel.playerInfo.observe(owner, PlayerSurfaceObserver(this, viewModel))
        viewModel.playerInfoSource.observe(owner, PlayerMediaObserver<Any>(this))
        // The player gets the source of each loaded asset; the analytics listener first gets the
        // video's playback model, which the events it sends carry.
        viewModel.playerInfoSource.observe(owner) {
            viewModel.videoEntity.value?.let { video -> viewModel.sendAnalyticsEvent(video, true) }
            viewModel.playerInfo.value?.loadPlaylist(it)
        }
        viewModel.videoEntity.observe(owner, ArtworkObserver(this))
        viewModel.menuItems.observe(owner, AdBreaksObserver(this))
        viewModel.menuItemsLiveData.observe(owner, MediaItemObserver(this))
        viewModel.liveStream.observe(owner, CurrentLanguageObserver(this, viewModel))
        viewModel.livePageId.observe(owner, PlayerTitleObserver<Any>(this))
        // Up next: the season's videos (relatedVideos) as cards in the controls' list.
        binding!!.controlsView.findViewById<RecyclerView>(R.id.rvUpNext).adapter = CardAdapter<View>(listOf(TileCardView::class.java))
        viewModel.relatedVideos.observe(owner) { videos ->
            viewModel.uiItemsLiveData.value = videos.map {
                cardPresenterFactory.createMediaCardForVideo(CardType.TileCard(CardConfiguration.PLAYER_UP_NEXT), it,
                    AppConfig.FeatureSpecificConfigs.ContentBlockingModal(), CardConfiguration.PLAYER_UP_NEXT)
            }
        }
        viewModel.uiItemsLiveData.observe(owner, PlayerUpNextObserver<Any>(this))
        viewModel.accessFlags.observe(owner, PlayerSpeedObserver<Any>(this))
        viewModel.stateEvent.observe(owner, Event.EventObserver(PlayerEventHandler(this)))
        if (!isLive && videoId.isNotEmpty()) viewModel.handleVideoDeeplink(videoId)
        // Opened without a video of its own (from a card), the player plays the shared media list's
        // media; the list hands the same id on again once the player is attached, and one load does.
        if (!isLive && videoId.isEmpty()) playbackViewModel.mediaIdSource.distinctUntilChanged().observe(owner) { id ->
            if (id.isNotEmpty()) viewModel.handleVideoDeeplink(id)
        }
    }
}
