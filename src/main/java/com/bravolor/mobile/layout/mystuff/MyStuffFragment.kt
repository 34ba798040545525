/*
 * Shows the favorites screen. Rows from MyStuffViewModel fill a card list, the guest flag toggles
 * the empty and content layouts, and navigation events go to a guest navigator. initNavController
 * attaches the adapter and starts loading favorites. A card click routes by entity type: a show
 * opens details, a topic opens a see-all grid, and a video opens the player with the matching
 * favorites list handed to the shared media view model.
 */
package com.bravolor.mobile.layout.mystuff

import analytics3.ScreenName
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import annotations.FragmentLayout
import app.domain.catalog.CardDisplayStyle
import app.domain.catalog.ShowsEntity
import app.domain.catalog.TopicsEntity
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.mobile.layout.navhost.NavHostFragment
import com.bravolor.mobile.ui.BaseBindingView
import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.mobile.ui.cards.presenters.MediaCardPresenter
import com.bravolor.mobile.ui.cards.views.BaseCardView
import com.bravolor.mobile.ui.content.GridViewInfo
import com.bravolor.mobile.ui.recycler.CardAdapter
import com.bravolor.mobile.ui.rows.views.SwimlaneRowView
import com.bravolor.sensical.domain.media.models.MediaEntity
import com.bravolor.sensical.domain.media.models.VideoEntity
import com.bravolor.utils.Event
import app.databinding2.MyStuffBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.media.MediaListViewModel
import com.bravolor.mobile.layout.navhost.ActionMainFragmentToPlayerFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import tv.sensical.android.R

@FragmentLayout(layoutId = R.layout.fragment_my_stuff)
class MyStuffFragment :
    BaseViewModelFragment<MyStuffBinding, MyStuffViewModel>(MyStuffViewModel::class), BaseCardView.OnCardClickListener {

    private val rowViewClasses: List<Class<out BaseBindingView<*, *>>> = listOf(
        SwimlaneRowView::class.java,
    )

    /**
     * Created on first use in initNavController and then reused, so rows that RecyclerListObserver
     * replaces always land in this same adapter.
     */
    private val adapter by lazy {
        CardAdapter<android.view.View>(
            rowViewClasses,
        )
    }

    private val tabType = ScreenName.Favorites

    private val sharedViewModel by sharedViewModel<MediaListViewModel>()

    override fun observeViewModel(viewModel: MyStuffViewModel) {
        viewModel.rows.observe(viewLifecycleOwner, RecyclerListObserver(this))
        viewModel.isGuest.observe(viewLifecycleOwner, GuestStateObserver(this))
        viewModel.navigationEvent.observe(this, Event.EventObserver(WelcomeGuestNavigator(this)))
    }

    override fun initNavController(bundle: Bundle?) {
        super.initNavController(bundle)

        val binding = binding!! as MyStuffBinding
        binding.itemsRecyclerView.adapter = adapter

        with(viewModel) {
            // Cancelling the previous job before relaunching stops repeated calls, such as after
            // view recreation, from running two favorite loads at once.
            loadJob?.cancel()
            loadJob = viewModelScope.launch {
                loadFavorites()
            }
        }

    }

    override fun onCardClick(entity: MediaEntity?) {
        if (entity is ShowsEntity) {
            navController.navigate(
                ActionMyStuffFragmentToDetailsNavigation(
                    null,
                    entity.id,
                    entity.isPodcast(),
                )
            )
        } else if (entity is TopicsEntity) {
            val playbackApi = viewModel.playbackApi
            val url = playbackApi.buildSearchUrl(
                mapOf(
                    "tags" to "${entity.id},${viewModel.authenticationManager.sessionData.value?.ageLive?.value ?: 0}"
                ),
                resources.getInteger(R.integer.page_limit),
            )
            val gridContent = GridViewInfo.SeeAllViewInfo(
                url,
                entity.title,
                resources.getInteger(R.integer.page_limit),
                CardDisplayStyle.Playlist,
                GridViewInfo.ScreenConfig(), 0f,
                entity,
            )
            navController.navigate(
                ActionMyStuffFragmentToViewAllFragment(
                    gridContent,
                )
            )
        } else if (entity is VideoEntity) {
            // Starts as an empty list, so the mapping below yields an empty list if no value is
            // delivered.
            val list = Ref.ObjectRef<List<ViewDescriptor<*>>>()
            list.element = ArrayList()
            if (entity.isPodcast()) {
                val observer = FavoritesListObserver(list)
                // Observing on an active view lifecycle makes LiveData deliver its current value
                // at once, so the list is filled before the observer is removed. Removing it stops
                // later updates from overwriting the list.
                viewModel.favoriteEpisodes.observe(viewLifecycleOwner, observer)
                viewModel.favoriteEpisodes.removeObserver(observer)
            } else {
                val observer = FavoriteVideosObserver(list)
                viewModel.favoriteVideos.observe(viewLifecycleOwner, observer)
                viewModel.favoriteVideos.removeObserver(observer)
            }
            val sortedVideos = list.element.map { (it as MediaCardPresenter).mediaEntity as VideoEntity }


            // The video list goes to the shared view model before the clicked video is loaded.
            // Navigation then uses the controller of the enclosing NavHostFragment found from the
            // parent fragment; if none is found, nothing navigates.
            sharedViewModel.filterBlockedVideos(sortedVideos)
            sharedViewModel.loadMedia(
                entity.id,
            )

            parentFragment.findNavHost(NavHostFragment::class.java)?.navController?.run {
                navigate(
                    ActionMainFragmentToPlayerFragment(),
                )
            }
        }
    }

    override fun getAnalyticsScreen(): ScreenName {
        return tabType
    }

    override val isContentDetailsScreen: Boolean
        get() = true
}
