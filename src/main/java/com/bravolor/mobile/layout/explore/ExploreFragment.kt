/*
 * Hosts the explore screen: a swimlane row fed by the view model's rows, and a tab strip whose
 * content fragments ExploreObserver builds and swaps. Card taps are routed by entity type either
 * to the content-details screen or to a view-all grid. The fragment exposes selectedTabIndex,
 * tabFragments and setTabTypeface so the observer can keep per-tab state and styling here.
 */
package com.bravolor.mobile.layout.explore

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.mobile.layout.content.gridcontentdetails.GridContentDetailsFragment
import com.bravolor.mobile.ui.cards.views.BaseCardView
import com.bravolor.mobile.ui.content.GridViewInfo
import com.bravolor.sensical.domain.media.models.MediaEntity
import com.google.android.material.tabs.TabLayout
import app.databinding2.SwimlaneTabsBinding
import app.domain.catalog.ContentShelf
import app.domain.catalog.ShowsEntity
import app.domain.catalog.TopicsEntity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import analytics3.ScreenName
import tv.sensical.android.R
import viewmodel.BaseViewModel2 as BaseViewModel

@annotations.FragmentLayout(layoutId = R.layout.fragment_explore)
class ExploreFragment : BaseViewModelFragment<SwimlaneTabsBinding, ExploreViewModel>(ExploreViewModel::class), BaseCardView.OnCardClickListener {

    /**
     * The view model is created with the page_limit integer resource as its parameter, the same
     * limit used for topic grids below.
     */
    override val viewModel: ExploreViewModel by viewModel { parametersOf(resources.getInteger(R.integer.page_limit)) }

    var selectedTabIndex: Int = 0
    /**
     * Holds one slot per tab; ExploreObserver sizes and resets it when tabs arrive, and a slot
     * stays null until that tab is first selected.
     */
    var tabFragments: Array<GridContentDetailsFragment?>? = null
    override fun getAnalyticsScreen(): ScreenName = ScreenName.Explore

    /**
     * Kept for the fragment's lifetime so that each rebuild of the swimlane row reuses the same
     * pool of item views.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun onCardClick(entity: MediaEntity?) {
        entity?.let {
            when(it) {
                is ShowsEntity -> {
                    // Only the entity is passed; the id argument is left empty.
                    navController.navigate(ActionNavigateToContentDetailsFragment(it, ""))
                }

                is TopicsEntity -> {
                    // When searchEndpoint is null, dataUrl stays null and the grid still opens
                    // with a null URL. Otherwise the tags value is the topic id, a comma, then
                    // viewModel.topics as text.
                    val dataUrl: String? = viewModel.searchEndpoint?.let { endpoint ->
                        val keywords = "${it.id},${viewModel.topics}"
                        endpoint.buildSearchUrl(mapOf("tags" to keywords))
                    }
                    val viewInfo = GridViewInfo.SeeAllViewInfo(dataUrl, it.title, resources.getInteger(R.integer.page_limit))
                    navController.navigate(
                        ActionNavigateToViewAllFragment(
                            viewInfo
                        )
                    )
                }

                is ContentShelf -> {
                    // Shelves supply their own URL, page limit and view type, whereas topics use
                    // the page_limit resource and no view type.
                    val viewInfo = GridViewInfo.SeeAllViewInfo(it.getSearchUrl(), it.title, it.getPageLimit(), it.getViewType())
                    navController.navigate(
                        ActionNavigateToViewAllFragment(
                            viewInfo
                        )
                    )
                }
            }
        }
    }

    override val isContentDetailsScreen: Boolean get() = true

    override fun observeViewModel(viewModel: ExploreViewModel) {
        viewModel as ExploreViewModel
        viewModel.apply {
            rows.observe(viewLifecycleOwner, {
                // An empty adapter hides the row. Otherwise the row is set up in order: init, then
                // the shared pool, then the presenter with the new data.
                if(it.isAdapterEmpty()) {
                    (binding as SwimlaneTabsBinding).swimlaneRow.visibility = View.GONE
                }else {
                    (binding as SwimlaneTabsBinding).swimlaneRow.apply {
                        init()
                        setupRecycleView(recycledViewPool)
                        setupPresenter(it)
                    }
                }
            })
            tabs.observe(viewLifecycleOwner, ExploreObserver(this@ExploreFragment))
        }
    }


    fun setTabTypeface(tab: TabLayout.TabView, isBold: Boolean) {
        tab.children.forEach {
            (it as? TextView)?.applyTypeface(isBold)
        }
    }

    private fun TextView.applyTypeface(isBold: Boolean) {
        typeface = Typeface.create(typeface, if (isBold) Typeface.BOLD else Typeface.NORMAL)
    }
}
