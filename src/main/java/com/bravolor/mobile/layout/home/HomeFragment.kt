/*
 * Drives the home screen: a row list of hero and swimlane cards that can either play video inline
 * on the home screen ("view enabled" mode) or hand off to a separate player screen. Observers
 * built in observeViewModel push view-model state into the fragment, and ViewEnabledObserver sets
 * isViewEnabled and heroViews, which later decide how card clicks, hero rotation and teardown
 * behave. Card and title clicks branch by entity type into inline playback, the player screen, a
 * details screen or a See-all list. A main-thread Handler runs one pending hero rotation task, and
 * onDestroyView cancels it together with the hero animation and restores any views hidden for
 * full-screen play.
 */
package com.bravolor.mobile.layout.home

import analytics3.EventField
import analytics3.ScreenName
import analytics3.TrackingEvent
import android.animation.AnimatorSet
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import annotations.FragmentLayout
import app.domain.catalog.CardDisplayStyle
import app.domain.catalog.ContentShelf
import app.domain.catalog.ShowsEntity
import app.domain.catalog.TagEntity
import app.domain.catalog.TopicsEntity
import app.media.MediaListViewModel
import app.databinding2.HomeBinding
import com.bravolor.mobile.layout.navhost.ActionMainFragmentToPlayerFragment
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.mobile.layout.navhost.NavHostFragment
import com.bravolor.mobile.layout.player.PlayerFragment
import com.bravolor.mobile.ui.cards.views.BaseCardView
import com.bravolor.mobile.ui.content.GridViewInfo.SeeAllViewInfo
import com.bravolor.mobile.ui.recycler.CardAdapter
import com.bravolor.mobile.ui.rows.views.HeroRowView
import com.bravolor.mobile.ui.rows.views.SwimlaneRowView
import com.bravolor.sensical.domain.media.models.MediaEntity
import com.bravolor.sensical.domain.media.models.VideoEntity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tv.sensical.android.R
import java.io.Serializable

@FragmentLayout(layoutId = R.layout.fragment_home)
class HomeFragment :
    BaseViewModelFragment<HomeBinding, HomeViewModel>(HomeViewModel::class),
    BaseCardView.OnCardClickListener,
    SwimlaneRowView.OnSwimlaneClickListener {
    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun getAnalyticsScreen(): ScreenName = ScreenName.Home

    /**
     * Created on first use with IS_PLAYER_FULLSCREEN set to false; onCardClick later switches it
     * to full screen in inline mode.
     */
    val playerFragment: PlayerFragment by lazy {
        PlayerFragment().apply {
            arguments =
                Bundle().apply {
                    putBoolean("IS_PLAYER_FULLSCREEN", false)
                }
        }
    }
    /**
     * Main-looper handler shared by scheduleHeroRotation and onDestroyView, so a posted rotation
     * task runs on the UI thread and can be removed before the view goes away.
     */
    private val handler = Handler(Looper.getMainLooper())
    var heroRotationTask: ShowControlsTask? = null
    /**
     * Filled by ViewEnabledObserver only in inline mode and cleared in onDestroyView, so it is
     * null whenever no view exists.
     */
    var heroViews: Array<View?>? = null
    val mediaListPlayerStateViewModel: MediaListViewModel by sharedViewModel()

    /** The activity-wide media list the player plays from (mediaListPlayerStateViewModel). */
    val sharedViewModel get() = mediaListPlayerStateViewModel
    var heroAnimator: AnimatorSet? = null
    /**
     * Written by ViewEnabledObserver from viewEnabled; read on click, scheduling and teardown to
     * choose between inline and navigated playback.
     */
    var isViewEnabled: Boolean = false
    private val rowViewClasses = arrayListOf(HeroRowView::class.java, SwimlaneRowView::class.java)
    val adapter: CardAdapter<View> by lazy {
        CardAdapter(rowViewClasses)
    }
    /**
     * A missing argument falls back to an empty page id or age 0 rather than failing.
     */
    override val viewModel: HomeViewModel by viewModel {
        parametersOf(
            arguments?.getString("ARG_PAGE_ID") ?: "",
            arguments?.getInt("ARG_AGE") ?: 0,
            resources.getBoolean(R.bool.isTablet),
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Teardown of the hero task, the animator and the system bars is done only in inline mode,
        // because only that mode starts or changes them.
        if (isViewEnabled) {
            heroRotationTask?.let {
                handler.removeCallbacks(it)
                heroRotationTask = null
            }
            heroAnimator?.cancel()
            heroAnimator = null

            // Views faded out for full-screen play must be restored here, otherwise they stay
            // invisible and the suppressed flag would carry over into the next view.
            if (viewModel.backgroundSuppressed) {
                heroViews?.forEach { view ->
                    view?.alpha = 1f
                    view?.visibility = View.VISIBLE
                }
                viewModel.backgroundSuppressed = false
            }
            showSystemBars(true)
        }

        // Cleared in both modes so the array does not keep the destroyed views alive.
        heroViews = null
    }

    override fun onResume() {
        super.onResume()
        // With no session nothing happens; with profiles the recently watched list is fetched,
        // otherwise a default profile is published.
        viewModel.run {
            val authManager = authenticationManager
            val session = authManager.sessionData.value
            if (session != null) {
                if (authManager.hasProfiles()) {
                    val profileId = session.idLive.value.toString()
                    viewModelScope.launch {
                    // A failed or null result becomes an empty list, and then no row is refreshed.
                    val lastViewedItems = customDataService.getRecentlyWatched(profileId).getOrNull().orEmpty()
                    if (lastViewedItems.isNotEmpty()) {
                        currentRow?.let { row ->
                            // -1 means no row has been focused yet, so all rows are rebuilt.
                            if (focusedRowIndex == -1) {
                                reloadRows()
                            } else {
                                // distinctBy keeps the first item for each id, so repeated history
                                // entries appear only once in the refreshed row.
                                val updatedItems = lastViewedItems.toList().distinctBy { it.id }
                                refreshFocusedRow(row, updatedItems)
                            }
                        }
                    }
                    }
                } else {
                    viewModelScope.launch {
                        publishDefaultProfile(session)
                    }
                }
            }
        }
    }

    override fun onCardClick(entity: MediaEntity?) {
        // Shows and topics yield a playlist id used by navigateToDetails; videos, tags and shelves
        // are fully handled inside their branches and return early.
        val target =
            when (entity) {
                is ShowsEntity -> {
                    entity.playlistId
                }

                is VideoEntity -> {
                    // Rows with no stored videos give an empty list to filterBlockedVideos instead
                    // of null.
                    val rowVideos = viewModel.rowVideos[entity.rowIndex].orEmpty()
                    mediaListPlayerStateViewModel.filterBlockedVideos(rowVideos)
                    mediaListPlayerStateViewModel.loadMedia(
                        entity.id,
                    )
                    // Inline mode fades the hero views, marks the background suppressed and makes
                    // the embedded player full screen; otherwise the player screen is opened
                    // through the nav host.
                    if (isViewEnabled) {
                        heroViews?.let {
                            ViewArrayFadeFunction(this, true)(it.filterNotNull().toTypedArray())
                        }
                        viewModel.backgroundSuppressed = true
                        playerFragment.setFullScreenMode(true)
                    } else {
                        try {
                            findNavHostFragment(requireFragmentManager())?.findNavController()
                                ?.navigate(ActionMainFragmentToPlayerFragment())
                        } catch (e: IllegalArgumentException) {
                            Log.e("IllegalArgumentExcept", "handled exception in HomeFragment:" + e.message)
                        }
                    }
                    // Returning here means a livestream that is also sponsored is tracked only as
                    // a livestream selection.
                    if (entity.isLivestream) {
                        viewModel.analytics.trackEvent(
                            TrackingEvent.SelectionEvent.LiveStreamCellSelected,
                            mutableMapOf(EventField.VideoType to "linear"),
                        )
                        return
                    }
                    if (entity.isSponsored) {
                        viewModel.analytics.trackEvent(
                            TrackingEvent.SelectionEvent.SponsoredAdSelected,
                            mutableMapOf(EventField.VideoId to entity.id.orEmpty()),
                        )
                    }
                    return
                }

                is TopicsEntity -> {
                    entity.playlistId.toString()
                }

                else -> {
                    val viewInfo =
                        when (entity) {
                            is TagEntity -> {
                                // The tag id and the viewer age are joined with a comma, e.g. id
                                // "kids" and age 5 give "kids,5".
                                val tags = entity.id + "," + viewModel.age
                                SeeAllViewInfo(
                                    viewModel.getPlaybackApi().buildSearchUrl(mapOf("tags" to tags)),
                                    entity.title,
                                    resources.getInteger(R.integer.page_limit),
                                )
                            }

                            is ContentShelf -> {
                                SeeAllViewInfo(
                                    entity.getSearchUrl(),
                                    entity.title,
                                    entity.getPageLimit(),
                                    entity.getViewType(),
                                )
                            }

                            else -> return
                        }
                    navController.navigate(HomeToViewAllArgs(viewInfo))
                    return
                }
            }
        // A null entity reaches this line only through the Shows or Topics branches being skipped,
        // so it returns without navigating.
        navigateToDetails(entity ?: return, target)
    }

    override fun onTitleClick(
        url: String,
        pageLimit: Int,
        displayText: String,
        viewType: CardDisplayStyle?,
    ) {
        // A title click with no display style is ignored.
        viewType?.let {
            navController.navigate(
                HomeToViewAllArgs(
                    SeeAllViewInfo(
                        url,
                        displayText,
                        pageLimit,
                        it,
                    ),
                ),
            )
        }
    }

    fun isToolbarVisible(): Boolean = true

    fun isBottomNavigationVisible(): Boolean = true

    override fun observeViewModel(viewModel: HomeViewModel) {
        viewModel.run {
            viewEnabled.observe(viewLifecycleOwner, ViewEnabledObserver(this@HomeFragment))
            presenterState.observe(viewLifecycleOwner, HomeListObserver(this@HomeFragment))
            navigationState.observe(viewLifecycleOwner, HomeNavigationObserver(0, this@HomeFragment))
            // The back handler is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed.
            activity?.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner,
                true,
                HomeBackPressedHandler(this, this@HomeFragment),
            )
        }
        viewModel.rowIndexesState.observe(viewLifecycleOwner, HomeAdapterObserver(0, this))
        if (isViewEnabled) {
            // Registered only if inline mode is already on when observers are attached; a later
            // change of viewEnabled does not add it.
            mediaListPlayerStateViewModel.mediaIdSource.observe(viewLifecycleOwner, ViewModelIdObserver(viewModel))
        }
        viewModel.welcomeModalState.observe(viewLifecycleOwner, WelcomeModalObserver(this, 0))
    }

    // Walks up through the parent fragments until a NavHostFragment is found.
    fun findNavHostFragment(fm: FragmentManager?): NavHostFragment? {
        // Only the last fragment of each manager is checked; the result is null when the manager
        // is null or empty, or when the chain of parents ends without a NavHostFragment.
        val current = fm?.fragments?.lastOrNull()
        return if (current != null) {
            if (current is NavHostFragment) {
                current
            } else {
                findNavHostFragment(current.parentFragment?.parentFragmentManager)
            }
        } else {
            null
        }
    }

    fun navigateToCurrentMedia() {
        val videoPath = viewModel.welcomeModalState.value?.ctaDeeplinkUrl
        // Keeps the text after the last slash, e.g. "a/b/xyz" gives "xyz"; with no slash
        // lastIndexOf returns -1, so the whole string is kept.
        val mediaId = videoPath?.let { path -> path.substring(path.lastIndexOf('/') + 1) }
        mediaId?.let {
            mediaListPlayerStateViewModel.loadMedia(it, false)
        }
        // Navigation to the player happens even when no media id could be read.
        findNavHostFragment(requireFragmentManager())?.findNavController()?.navigate(ActionMainFragmentToPlayerFragment())
    }

    fun navigateToDetails(
        entity: MediaEntity,
        target: String,
    ) {
        // An empty target opens the details screen for the entity itself; a non-empty one opens a
        // See-all list built from the playlist URL with a limit of 50.
        if (target.isEmpty()) {
            navController.navigate(
                R.id.action_navigate_to_contentDetailsFragment,
                Bundle().apply {
                    when {
                        // The check is made on the MediaEntity type rather than on the instance,
                        // so it decides how every entity is put into the bundle.
                        Parcelable::class.java.isAssignableFrom(MediaEntity::class.java) -> {
                            val parcelable = entity as Parcelable
                            putParcelable("mediaEntity", parcelable)
                        }

                        Serializable::class.java.isAssignableFrom(MediaEntity::class.java) -> {
                            val serializable = entity as Serializable
                            putSerializable("mediaEntity", serializable)
                        }
                    }
                    putString("mediaEntityId", "")
                },
                null,
            )
        } else {
            val descriptor =
                HomeToViewAllArgs(
                    SeeAllViewInfo(
                        viewModel.getPlaybackApi()
                            .buildPlaylistUrl(target, mapOf("limit" to "50")),
                        title = entity.title,
                        pageLimit = resources.getInteger(R.integer.page_limit),
                        viewType = CardDisplayStyle.DEFAULT,
                        mediaEntity = entity,
                    ),
                )
            navController.navigate(descriptor)
        }
    }

    /**
     * Does nothing outside inline mode.
     */
    fun scheduleHeroRotation() {
        if (!isViewEnabled) return
        // While the background is suppressed for full-screen play no rotation is scheduled, so the
        // hero does not change under the player.
        val shouldSchedule = !viewModel.backgroundSuppressed
        if (shouldSchedule) {
            // Any pending task is removed first so that at most one rotation is queued at a time.
            heroRotationTask?.let {
                handler.removeCallbacks(it)
                heroRotationTask = null
            }
            heroRotationTask = ShowControlsTask(this)
            // The task runs 5000 ms (five seconds) after this call.
            handler.postDelayed(heroRotationTask!!, 5000L)
        }
    }

    fun setViewsSuppressed(
        isSuppressed: Boolean,
        views: Array<View?>?,
    ) {
        // Hidden views use INVISIBLE rather than GONE, so they keep their place in the layout
        // while hidden.
        when {
            isSuppressed -> {
                views?.forEach { view -> view?.visibility = View.INVISIBLE }
                showSystemBars(false)
            }

            else -> {
                views?.forEach { view -> view?.visibility = View.VISIBLE }
                showSystemBars(true)
            }
        }
    }

    /** Shows or hides the system bars while the hero player is full screen. */
    private fun showSystemBars(show: Boolean) {
        // Without an attached activity there is no window, so the call does nothing.
        val window = activity?.window ?: return
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        if (show) controller.show(WindowInsetsCompat.Type.systemBars()) else controller.hide(WindowInsetsCompat.Type.systemBars())
    }
}
