/*
 * Shows a paged grid of media cards for one GridViewInfo and turns card taps into navigation.
 * newInstance packs the grid info and two origin flags into the arguments. The Koin-built
 * GridContentDetailsViewModel is created from that grid info, and the flags later decide how a
 * video tap reaches the player. A video tap first hands the visible list and the chosen id to the
 * activity-shared MediaListViewModel. Topics and shows open a view-all grid or content details,
 * and the view model's videos count is forwarded to the shared ContentSeasonViewModel.
 */
package com.bravolor.mobile.layout.content.gridcontentdetails

import actions.ForgotPinActions
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.net.toUri
import androidx.navigation.fragment.findNavController
import annotations.FragmentLayout
import app.domain.catalog.CardDisplayStyle
import app.domain.catalog.ShowsEntity
import app.domain.catalog.TopicsEntity
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment.ScreenOrientation
import com.bravolor.mobile.layout.content.ContentSeasonViewModel
import com.bravolor.mobile.layout.explore.ActionNavigateToContentDetailsFragment
import com.bravolor.mobile.layout.grid.BaseGridFragment
import com.bravolor.mobile.layout.navhost.NavHostFragment
import com.bravolor.mobile.ui.cards.presenters.MediaCardPresenter
import com.bravolor.mobile.ui.cards.views.BaseCardView
import com.bravolor.mobile.ui.content.GridViewInfo
import com.bravolor.sensical.domain.media.models.MediaEntity
import com.bravolor.sensical.domain.media.models.VideoEntity
import androidx.core.os.bundleOf
import org.koin.core.parameter.parametersOf
import app.databinding2.LoadingGridBinding
import app.media.MediaListViewModel
import com.bravolor.mobile.layout.navhost.ActionMainFragmentToPlayerFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.sensical.android.R

@FragmentLayout(layoutId = R.layout.fragment_grid_content_details)
class GridContentDetailsFragment : BaseGridFragment<ForgotPinActions, LoadingGridBinding, GridContentDetailsViewModel>(
    GridContentDetailsViewModel::class
), BaseCardView.OnCardClickListener {

    companion object Factory {

        fun newInstance(
            gridViewInfo: GridViewInfo,
            appendComesFrom: Boolean,
            fromDeeplink: Boolean
        ): GridContentDetailsFragment {
            return GridContentDetailsFragment().apply {
                // These keys must match the ones read back in detailsViewModel and onCardClick, or
                // the flags read as false and the grid info cast fails.
                arguments = bundleOf(
                    "argument_grid_view_info" to gridViewInfo,
                    "argument_comes_from_video_player" to appendComesFrom,
                    "argument_comes_from_deeplink" to fromDeeplink
                )
            }
        }
    }

    private val detailsViewModel by viewModel<GridContentDetailsViewModel> {
        // This only works if the fragment was built through newInstance or given a bundle holding
        // a GridViewInfo under this key; otherwise the cast throws the first time the view model
        // is needed.
        parametersOf(arguments?.get("argument_grid_view_info") as GridViewInfo)
    }

    /**
     * Koin's sharedViewModel scopes these to the host activity, so the player screen reached from
     * onCardClick sees the playlist loaded here.
     */
    private val playlistViewModel by sharedViewModel<MediaListViewModel>()
    internal val contentViewModel by sharedViewModel<ContentSeasonViewModel>()

    /**
     * Returns false; screen tracking is done by GridContentDetailsViewModel.loadPlayList, which
     * calls trackScreen itself.
     */
    override fun isTrackScreen(): Boolean {
        return false
    }

    override val isContentDetailsScreen: Boolean
        get() = false

    override val orientation: ScreenOrientation
        get() = when {
            // Tablets follow the sensor, and phones stay locked to portrait.
            resources.getBoolean(R.bool.isTablet) -> ScreenOrientation.SENSOR
            else -> ScreenOrientation.PORTRAIT
        }

    override val viewModel: GridContentDetailsViewModel
        get() = detailsViewModel

    override fun getSpanCount(): Int {
        return when {
            // The column count comes from the grid info's screen config, using tableColumns on
            // tablets and phoneColumns on phones.
            resources.getBoolean(R.bool.isTablet) -> detailsViewModel.gridViewInfo.screenConfig.tableColumns
            else -> detailsViewModel.gridViewInfo.screenConfig.phoneColumns
        }
    }

    override fun onCardClick(mediaEntity: MediaEntity?) {
        when (mediaEntity) {
            is VideoEntity -> {
                // Every current item must be a MediaCardPresenter holding a VideoEntity, or the
                // cast throws. The list and id are set before any navigation, including the
                // navigateUp case.
                playlistViewModel.filterBlockedVideos(currentItems().map { (it as MediaCardPresenter).mediaEntity as VideoEntity })
                playlistViewModel.loadMedia(mediaEntity.id)

                // When opened from the video player, going back is enough, because the player
                // already exists below and reads the updated shared playlist.
                if (arguments?.getBoolean("argument_comes_from_video_player", false) == true) {
                    navController.navigateUp()
                    return
                }
                if (arguments?.getBoolean("argument_comes_from_deeplink", false) == true) {
                    // The placeholders are replaced with real values, so video id 42 yields
                    // videoId=42 and fromDeeplink=true.
                    val deeplink = "app://video-app.example/player?videoId=arg_video_id&fromDeeplink=arg_from_deeplink"
                        .replace("arg_video_id", mediaEntity.id.toString())
                        .replace("arg_from_deeplink", "true")
                    findNavController().navigate(deeplink.toUri(), null)
                } else {
                    // If no NavHostFragment is found, the tap ends after the playlist has been
                    // loaded, without navigating.
                    val navHost = parentFragment.findNavHost(
                        NavHostFragment::class.java
                    ) as NavHostFragment? ?: return
                    navHost.navController.navigate(ActionMainFragmentToPlayerFragment())
                }
            }
            is TopicsEntity -> {
                // A playlistId of 0 means the topic has no playlist, so it builds a tag search
                // instead. Otherwise it fetches the playlist with limit 50. Either URL is null
                // when playbackEndpoints is null.
                val playlistUrl = when {
                    mediaEntity.playlistId == 0L -> {
                        // This joins the topic id and the current tag id, so topic 7 under tag 3
                        // gives "7,3".
                        val tagsArg = "${mediaEntity.id},${detailsViewModel.currentTagId}"
                        detailsViewModel.playbackEndpoints?.buildSearchUrl(
                            mapOf("tags" to tagsArg),
                            limit = resources.getInteger(R.integer.page_limit)
                        )
                    }
                    else -> detailsViewModel.playbackEndpoints?.buildPlaylistUrl(
                        mediaEntity.playlistId.toString(),
                        mapOf("limit" to "50")
                    )
                }
                // The view-all screen gets a SeeAllViewInfo that reuses this grid's page limit and
                // shows playlist-style cards.
                val args = bundleOf(
                    "argument_grid_view_info" to GridViewInfo.SeeAllViewInfo(
                        urlQuery = playlistUrl,
                        title = mediaEntity.title,
                        pageLimit = resources.getInteger(R.integer.page_limit),
                        viewType = CardDisplayStyle.Playlist,
                        mediaEntity = mediaEntity
                    )
                )
                navController.navigate(
                    R.id.action_navigate_to_viewAllFragment,
                    args,
                    null
                )
            }
            is ShowsEntity -> {
                // A show with a playlist opens as a view-all grid like a topic does; a show
                // without one opens content details, passing the entity itself and an empty id.
                if (mediaEntity.playlistId.isNotEmpty()) {
                    val playlistUrl = detailsViewModel.playbackEndpoints?.buildPlaylistUrl(mediaEntity.playlistId.toString(), mapOf("limit" to "50"))

                    val args = bundleOf(
                        "argument_grid_view_info" to GridViewInfo.SeeAllViewInfo(
                            urlQuery = playlistUrl,
                            title = mediaEntity.title,
                            pageLimit = resources.getInteger(R.integer.page_limit),
                            viewType = CardDisplayStyle.Playlist,
                            mediaEntity = mediaEntity
                        )
                    )

                    navController.navigate(
                        R.id.action_navigate_to_viewAllFragment,
                        args,
                        null
                    )
                } else {
                    navController.navigate(
                        ActionNavigateToContentDetailsFragment(
                            mediaEntity = mediaEntity,
                            mediaEntityId = ""
                        )
                    )
                }
            }
        }
    }

    override fun observeViewModel(viewModel: GridContentDetailsViewModel) {
        // This passes detailsViewModel, the same instance the viewModel property returns.
        super.observeViewModel(detailsViewModel)

        // Observer mode 0 copies each count into contentViewModel.indexLiveData.
        detailsViewModel.videosCount.observe(viewLifecycleOwner, ObserverAdapter(0, this))

        // A tablet that is currently in landscape is locked to landscape. Every other case,
        // including landscape phones, is locked to portrait.
        when (requireActivity().resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                if (resources.getBoolean(R.bool.isTablet)) {
                    requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                } else {
                    requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                }
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            }
            else -> {
                requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            }
        }
    }

    /**
     * Passing true loads the default navigation enter animation, and false loads the exit one.
     */
    fun createEnterExitAnimation(enterAnimation: Boolean): Animation {
        val animId = if (enterAnimation) R.anim.nav_default_enter_anim else R.anim.nav_default_exit_anim
        return AnimationUtils.loadAnimation(requireContext(), animId)
    }
}
