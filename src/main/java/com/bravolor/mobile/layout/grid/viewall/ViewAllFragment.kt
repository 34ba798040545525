/*
 * Shows the full grid for a topic or collection, building GridViewAllViewModel from nav args or
 * from deeplink arguments. Setup sets the bookmark and guest-prompt flags and installs the toolbar
 * insets listener. A video card click hands the grid's videos to the activity-shared player view
 * model and navigates to the player; a show card opens content details. View-model events either
 * go back or show a content dialog that ends the session and routes to the welcome-guest screen.
 */
package com.bravolor.mobile.layout.grid.viewall

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics3.ScreenName
import annotations.FragmentLayout as LayoutBinding
import app.domain.catalog.CardDisplayStyle
import app.domain.catalog.ShowsEntity
import app.domain.catalog.TopicsEntity
import com.bravolor.mobile.layout.grid.BaseGridFragment
import com.bravolor.mobile.layout.navhost.NavHostFragment
import com.bravolor.mobile.ui.cards.presenters.MediaCardPresenter
import com.bravolor.mobile.ui.cards.views.BaseCardView
import com.bravolor.mobile.ui.content.GridViewInfo
import com.bravolor.sensical.domain.media.models.MediaEntity
import com.bravolor.sensical.domain.media.models.VideoEntity
import com.bravolor.utils.Event.EventObserver
import app.databinding2.PageToolbarBinding
import device.orFalse
import java.io.Serializable
import kotlinx.coroutines.launch
import app.media.MediaListViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tv.sensical.android.R

@LayoutBinding(layoutId = R.layout.fragment_view_all)
class ViewAllFragment : BaseGridFragment<ViewAllState, androidx.databinding.ViewDataBinding, GridViewAllViewModel>(GridViewAllViewModel::class),
    BaseCardView.OnCardClickListener {

    override fun getAnalyticsScreen() = ScreenName.ViewAll

    /**
     * Parsed lazily through ViewAllFragmentArgs.fromBundle, which throws without
     * argument_grid_view_info; deeplink topic and collection launches never touch it.
     */
    private val navArgs by navArgs<ViewAllFragmentArgs>()

    // Shared ViewModel between Fragments
    private val playerViewModel: MediaListViewModel by sharedViewModel()

    /**
     * Builds the (GridViewInfo, isFromDeeplink) pair Koin passes to the view model. Deeplink type
     * "topic" gives a SeeAllViewInfo around TopicsEntity(entityId); "collection" gives a
     * VideosViewInfo for entityId; both are paged by R.integer.page_limit. Other types and normal
     * launches use the nav argument. A missing arg_entity_id becomes an empty id.
     */
    override val viewModel: GridViewAllViewModel by viewModel {
        val isFromDeeplink = arguments?.getBoolean("arg_from_deeplink").orFalse()
        if (isFromDeeplink) {
            val entityId = arguments?.getString("arg_entity_id") ?: ""
            when (arguments?.getString("arg_type")) {
                "topic" -> parametersOf(
                    GridViewInfo.SeeAllViewInfo(
                        "",
                        "",
                        resources.getInteger(R.integer.page_limit),
                        CardDisplayStyle.Topic.DEFAULT,
                        GridViewInfo.ScreenConfig(), 0F,
                        TopicsEntity(entityId)
                    ),
                    isFromDeeplink
                )

                "collection" -> parametersOf(
                    GridViewInfo.VideosViewInfo(
                        "",
                        resources.getInteger(R.integer.page_limit),
                        entityId
                    ),
                    isFromDeeplink
                )

                else -> parametersOf(navArgs.argumentGridViewInfo, isFromDeeplink)
            }
        } else {
            parametersOf(navArgs.argumentGridViewInfo, isFromDeeplink)
        }
    }


    override fun initNavController(savedInstanceState: Bundle?) {
        super.initNavController(savedInstanceState)
        viewModel.apply {
            // True only with a session and a media entity on the grid info; a guest always gets
            // false.
            tagSelected.value =
                !authenticationManager.hasNoSession() && gridViewInfo.mediaEntity != null
            // When hasNoProfiles() reports true the prompt is hidden at once; otherwise the flag
            // is assigned inside viewModelScope from a second hasNoProfiles() call.
            if (authenticationManager.hasNoProfiles()) {
                showGuestPrompt.value = false
            } else {
                viewModelScope.launch {
                    showGuestPrompt.value = authenticationManager.hasNoProfiles()
                }
            }
        }
        // The listener is attached to headerLayout but pads the toolbar, so both must exist in
        // this layout's PageToolbarBinding.
        with(binding!! as PageToolbarBinding) {
            headerLayout.setOnApplyWindowInsetsListener(
                ToolbarInsetsListener(
                    this@ViewAllFragment
                )
            )
        }
    }

    override fun onCardClick(mediaEntity: MediaEntity?) {
        when (mediaEntity) {
            is VideoEntity -> {
                // Every current grid item must be a MediaCardPresenter holding a VideoEntity, or
                // the casts throw; the whole list becomes the player's queue.
                val videos = arrayListOf<VideoEntity>()
                currentItems()
                    .forEach {
                        videos.add((it as MediaCardPresenter).mediaEntity as VideoEntity)
                    }
                // The list goes through filterBlockedVideos before loadMedia picks the clicked id.
                playerViewModel.filterBlockedVideos(videos)
                with(playerViewModel) {
                    loadMedia(
                        mediaId = mediaEntity.id
                    )
                }
                if (viewModel.fromDeeplink.value.orFalse()) {
                    findNavController().navigate(
                        Uri.parse(
                            "app://videos.example/player?videoId=arg_video_id&fromDeeplink=arg_from_deeplink"
                                .replace("arg_from_deeplink", "true")
                                .replace("arg_video_id", mediaEntity.id.toString())
                        )
                    )
                } else {
                    // Navigate through the nav host of the parent fragment
                    try {
                        // NavController.navigate throws IllegalArgumentException when the action
                        // isn't reachable from the current destination; that case is logged
                        // instead of crashing.
                        val navController = parentFragment.findNavHost(NavHostFragment::class.java)
                        navController?.navController?.navigate(R.id.action_mainFragment_to_playerFragment)
                    } catch (ilException: IllegalArgumentException) {
                        Log.e("IllegalArgumentExcept", "handled exception in ViewAllFragment:${ilException.message}")
                    }
                }
            }
            is ShowsEntity -> {
                // Shows open content details with the entity under "mediaEntity", stored as
                // Parcelable if MediaEntity is one, else as Serializable, else omitted, plus an
                // empty "mediaEntityId".
                navController
                    .navigate(
                        R.id.action_navigate_to_contentDetailsFragment,
                        Bundle().apply {
                            if (Parcelable::class.java.isAssignableFrom(MediaEntity::class.java)) {
                                putParcelable(
                                    "mediaEntity",
                                    mediaEntity as Parcelable
                                )
                            } else if (Serializable::class.java.isAssignableFrom(MediaEntity::class.java)) {
                                putSerializable(
                                    "mediaEntity",
                                    mediaEntity as Serializable
                                )
                            }
                            putString("mediaEntityId", "")
                        }
                    )
            }
        }
    }

    /**
     * The base observers are registered first; each event is handled once through EventObserver.
     */
    override fun observeViewModel(viewModel: GridViewAllViewModel) {
        with(viewModel) {
            super.observeViewModel(viewModel)
            events.observe(
                viewLifecycleOwner,
                EventObserver {
                    when (it) {
                        is ViewAllState.IdleState -> activity?.onBackPressed()
                        is ViewAllState.LoadedState ->
                            showContentDialog(
                                data = it.content,
                                onResult = {
                                    authenticationManager.clearSession()
                                    val navController = parentFragment.findNavHost(NavHostFragment::class.java)
                                    navController?.navController?.navigate(
                                        R.id.action_global_welcomeGuestFragment,
                                        Bundle().apply {
                                            // Here it is the dialog's result passed to onResult,
                                            // not the event, because the inner lambda shadows the
                                            // outer it.
                                            putString("destination", it)
                                        }
                                    )
                                }
                            )
                    }
                }
            )
        }
    }

    /**
     * Tablets always use 4 columns; on phones Poster, Topic and Banner styles use 2 and every
     * other style 1.
     */
    override fun getSpanCount(): Int {
        return if (resources.getBoolean(R.bool.isTablet)) 4 else {
            when (viewModel.gridViewInfo.viewType) {
                is CardDisplayStyle.Poster,
                is CardDisplayStyle.Topic,
                is CardDisplayStyle.Banner,
                -> 2
                else -> 1
            }
        }
    }

    /**
     * The view-all screen hides the bottom navigation and always offers back navigation.
     */
    fun showsBottomNavigation(): Boolean = false

    fun hasBackNavigation(): Boolean = true
}
