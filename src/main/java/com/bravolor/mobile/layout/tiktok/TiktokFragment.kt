/*
 * Shows a paged video feed in a ViewPager2 filled by TiktokAdapter, and moves one shared player
 * view to whichever page the view model's state names. Lifecycle changes, page selections,
 * scroll-state changes and item clicks become TiktokAction values passed to viewModel.execute.
 * Each emitted state is drawn back by submitting items, attaching or detaching the player and
 * syncing the current page. State, effects and actions are merged into one flow in the view
 * lifecycle scope, while LiveData observers handle loading, navigation, mute and the first-visit
 * event.
 */
package com.bravolor.mobile.layout.tiktok

import android.content.Context
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.savedstate.SavedStateRegistryOwner
import androidx.viewpager2.widget.ViewPager2
import app.analytics.AnalyticsProviderType
import analytics3.EventField
import analytics3.ScreenName
import analytics3.TrackingEvent
import coil.ImageLoader
import com.bravolor.mobile.base.viewmodel.LoadingStateListener
import com.bravolor.tiktok.layout.TiktokAdapter
import com.bravolor.tiktok.ui.extensions.lifecycleEvents
import com.bravolor.tiktok.ui.extensions.pageSelections
import com.bravolor.tiktok.ui.extensions.scrollStateChanges
import app.databinding2.TikTokPagerBinding
import device.isTrue
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import playerview.AppPlayerView
import tiktokmodel.NavigateEffect
import player.PlayerErrorEffect
import player.PageEffect
import player.items
import tiktokmodel.TiktokAction
import tv.sensical.android.R

class TiktokFragment(
    private val viewModelFactory: (SavedStateRegistryOwner) -> ViewModelProvider.Factory,
    private val appPlayerViewFactory: AppPlayerView.Factory,
    private val imageLoader: ImageLoader
) : Fragment(R.layout.fragment_tiktok) {

    /**
     * Name of the private preferences file that holds the "isFirstVisit" flag.
     */
    private val prefName = "PREF_TIKTOK"

    /**
     * The factory gets this fragment as its SavedStateRegistryOwner, and the view model is created
     * lazily on first access.
     */
    internal val viewModel: TiktokViewModel by viewModels { viewModelFactory(this) }
    /**
     * Assigned in onViewCreated; as a lateinit, reading it earlier throws.
     */
    lateinit var adapter: TiktokAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tablets follow the sensor and other devices are locked to portrait; the setting is made
        // on the activity, not the fragment.
        if (resources.getBoolean(R.bool.isTablet)) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        } else {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        val binding = TikTokPagerBinding.bind(view)
        // One player view is created per view and is moved between pages instead of one per page.
        val appPlayerView = appPlayerViewFactory.create(view.context)

        adapter = TiktokAdapter(imageLoader)
        binding.viewPager.adapter = adapter
        // Keeps two pages on each side of the current one bound, so neighbours are ready before a
        // swipe ends.
        binding.viewPager.offscreenPageLimit = 2

        val stateFlow = viewModel.state.onEach {
            // Wait until the new list has been committed to the adapter
            suspendCoroutine<Unit> { continuation ->
                adapter.submitList(it.items) { continuation.resume(Unit) }
            }
            // The player is attached only if state asks for it, a player exists and no end card
            // shows; otherwise it is detached.
            if (it.attachPlayer && it.appPlayer != null && !it.endCard) {
                resources.getBoolean(R.bool.isTablet)
                appPlayerView.attachPlayer(it.appPlayer!!)
            } else {
                appPlayerView.detach()
            }
            // The pager jumps to the state's page only while idle, so a jump does not fight a drag
            // or settle in progress.
            if (binding.viewPager.scrollState == ViewPager2.SCROLL_STATE_IDLE) {
                binding.viewPager.setCurrentItem(it.page, false)
            }
            // With an empty list nothing is attached, shown or advanced.
            if (adapter.currentList.isNotEmpty()) {
                adapter.attachPlayerView(appPlayerView, it.page)
                if (it.showPlayer) {
                    adapter.showPlayerFor(it.page)
                    viewModel.trackEvent(TrackingEvent.PageInteractionEvent.TiktokStart, null)
                }

                // Example: if playback ends on page 3, the player seeks to item 4 and the pager
                // smooth-scrolls to page 4, tracked as an auto scroll.
                if (it.playbackEnded) {
                    val nextItem = it.page + 1
                    requireNotNull(it.appPlayer).seekToItem(nextItem)
                    binding.viewPager.setCurrentItem(nextItem, true)
                    viewModel.trackEvent(
                        TrackingEvent.PageInteractionEvent.Scroll,
                        "Auto scroll"
                    )
                }
            }
        }

        // PageEffect goes to the page now shown; NavigateEffect pops up to and including
        // web_nav_graph and opens a deep-link URI as single top.
        val effectFlow = viewModel.effects.onEach {
            if (it is PageEffect) {
                adapter.renderEffect(binding.viewPager.currentItem, it)
            } else if (it is NavigateEffect) {
                val navOptions = navOptions {
                    popUpTo(R.id.web_nav_graph) { inclusive = true }
                    launchSingleTop = true
                }
                findNavController().navigate(
                    Uri.parse("app://kidsvideo.example/tiktok?ageGroup=arg_age_group&isTikTok=arg_is_tiktok"),
                    navOptions
                )
            }
        }

        // Each lifecycle event is reduced to its target state, so ON_PAUSE becomes STARTED.
        val lifecycleFlow = viewLifecycleOwner.lifecycle.lifecycleEvents()
            .map { it.targetState }
            .map { TiktokAction.LifecycleChanged(it) }
        // PageSelected carries the scroll state at the moment of selection, so the view model sees
        // whether the pager was idle, dragging or settling.
        val pagerFlow = merge(
            binding.viewPager.pageSelections()
                .map { position -> TiktokAction.PageSelected(position, binding.viewPager.scrollState) },
            binding.viewPager.scrollStateChanges()
                .map { TiktokAction.ScrollStateChanged(it) }
        )
        val clickFlow = adapter.clicks.asSharedFlow()
            .map { TiktokAction.ItemClicked(it) }
        val actionsOverlays = merge(lifecycleFlow, pagerFlow, clickFlow)

        val actions = actionsOverlays.onEach {
            viewModel.execute(it)
        }
        // The loading flag goes to the nearest ancestor that is a LoadingStateListener; with none,
        // it is dropped.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            findNavHost(parentFragment, LoadingStateListener::class.java)?.onLoadingChanged(isLoading)
        }
        // A tapped video's show opens (as HomeNavigationObserver's TikTok branch does); the mute
        // state goes to the adapter for the pages it binds (as HomeAdapterObserver's TikTok branch).
        viewModel.singleEvent.observe(viewLifecycleOwner) { mediaId ->
            viewModel.trackEvent(TrackingEvent.PageInteractionEvent.DeeplinkClicked, null)
            // A null mediaId is sent as an empty string, and the requested orientation goes as its
            // integer text.
            findNavController().navigate(ActionNavigateToContentDetailsFragment(null, mediaId ?: "", requireActivity().requestedOrientation.toString()))
        }
        // Null values are skipped, leaving the adapter's previous mute setting.
        viewModel.isMuted.observe(viewLifecycleOwner) { muted ->
            if (muted != null) adapter.muted = muted
        }
        viewModel.navigation.observe(viewLifecycleOwner) { directions ->
            findNavController().navigate(directions)
        }
        // Collection starts here once per view and is cancelled with the view lifecycle, so a
        // re-created view gets fresh collectors.
        merge(
            stateFlow,
            effectFlow,
            actions
        ).launchIn(viewLifecycleOwner.lifecycleScope)
        // Analytics
        viewModel.analytics.setProviders(listOf(AnalyticsProviderType.Firebase, AnalyticsProviderType.Alsazo))
        viewModel.analytics.trackScreen(ScreenName.Tiktok, mutableMapOf(EventField.Name to "page_view"))
        val sharedPreferences = context?.getSharedPreferences(prefName, Context.MODE_PRIVATE)
        // A missing key reads as true, so the first run counts as a first visit.
        val isFirstVisit = sharedPreferences?.getBoolean("isFirstVisit", true)
        if (isFirstVisit.isTrue()) {
            viewModel.trackEvent(TrackingEvent.PageInteractionEvent.FirstVisit, null)
            val editor = context?.getSharedPreferences(prefName, Context.MODE_PRIVATE)?.edit()
            // commit writes synchronously, so the flag is stored before onViewCreated returns.
            editor?.putBoolean("isFirstVisit", false)?.commit()
        }
    }

    override fun onPause() {
        super.onPause()
        // The screen stays on only while the fragment is resumed.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        // Each resume reports loading as true until the isLoading observer reports the view
        // model's value.
        findNavHost(parentFragment, LoadingStateListener::class.java)?.onLoadingChanged(true)
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Walks up through parentFragment and returns the first fragment assignable to clazz, or null
     * past the top; isAssignableFrom guards the unchecked cast. Callers pass parentFragment, so
     * this fragment itself is never tested.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> findNavHost(fragment: Fragment?, clazz: Class<T>): T? {
        return if (fragment == null) {
            null
        } else {
            if (clazz.isAssignableFrom(fragment.javaClass)) {
                fragment as T
            } else {
                findNavHost(fragment.parentFragment, clazz)
            }
        }
    }
}
