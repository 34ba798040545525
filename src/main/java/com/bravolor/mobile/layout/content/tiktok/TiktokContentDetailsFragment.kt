/*
 * Shows the details of one content item in a toolbar with tabs, backed by a
 * ContentDetailsViewModel built from the navigation arguments. View model events drive navigation
 * and the title, and contentItems decides the body. If the list holds a single videos entry, one
 * GridContentDetailsFragment fills containerView. Otherwise each entry becomes a season tab, and
 * its grid fragment is created on first selection and then cached by tab position. Each emission
 * of contentItems rebuilds the tab and fragment arrays.
 */
package com.bravolor.mobile.layout.content.tiktok

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.commit
import androidx.navigation.NavArgsLazy
import annotations.FragmentLayout
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.mobile.layout.content.ContentDetailsState
import com.bravolor.mobile.layout.content.ContentDetailsToContentAboutAction
import com.bravolor.mobile.layout.content.ContentDetailsViewModel
import com.bravolor.mobile.layout.content.ContentSeasonViewModel
import com.bravolor.mobile.layout.content.gridcontentdetails.GridContentDetailsFragment
import com.bravolor.mobile.layout.navhost.NavHostFragment
import com.bravolor.mobile.ui.content.GridViewInfo
import com.bravolor.utils.Event
import org.koin.core.parameter.parametersOf
import com.google.android.material.tabs.TabLayout
import app.databinding2.ToolbarTabsBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.sensical.android.R

@FragmentLayout(layoutId = R.layout.fragment_tiktok_content_details)
class TiktokContentDetailsFragment : BaseViewModelFragment<ToolbarTabsBinding, ContentDetailsViewModel>(ContentDetailsViewModel::class) {
    /**
     * The factory reads contentArgs, so the navigation arguments must exist when the view model is
     * first accessed. The parameter order here must match what the view model definition expects.
     */
    override val viewModel: ContentDetailsViewModel by viewModel {
        // Falls back to the media entity's id when no content id was passed
        val contentId = if (contentArgs.mediaEntityId.isNullOrEmpty()) {
            // If mediaEntityId is null or empty, the id of mediaEntity is used. If there is no
            // entity either, the original mediaEntityId value is passed through unchanged.
            contentArgs.mediaEntity?.id ?: contentArgs.mediaEntityId
        } else {
            contentArgs.mediaEntityId
        }
        Log.d("ContentDetailsFragment", "contentId: $contentId")
        parametersOf(
            resources.getInteger(R.integer.page_limit),
            contentArgs.mediaEntity,
            contentId,
            contentArgs.isPodcast,
            contentArgs.argFromDeeplink
        )
    }

    /**
     * The arguments are parsed on first access, and that access fails with IllegalStateException
     * if the fragment has no arguments Bundle.
     */
    private val navArgs: TiktokContentDetailsFragmentArgs by NavArgsLazy(TiktokContentDetailsFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun isTrackScreen() = true
    override val isContentDetailsScreen = true

    private val contentArgs: TiktokContentDetailsFragmentArgs
        get() = navArgs

    private val contentSeasonViewModel: ContentSeasonViewModel by sharedViewModel()

    companion object
    {
        /**
         * Switches the text views of a tab between bold and normal style.
         */
        private fun TiktokContentDetailsFragment.setTabTextBold(tab: TabLayout.TabView, bold: Boolean)
        {
            tab.children.forEach { child ->
                (child as? TextView)?.let {
                    it.typeface = Typeface.create(
                        it.typeface,
                        when (bold)
                        {
                            true -> Typeface.BOLD
                            else -> Typeface.NORMAL
                        }
                    )
                }
            }
        }
    }

    /**
     * Both arrays are sized to the current season list and indexed by tab position. Slots stay
     * null until a tab is created or first selected.
     */
    private var tabs: Array<TabLayout.Tab?>? = null
    private var gridFragments: Array<GridContentDetailsFragment?>? = null
    /**
     * Holds the position of the last tab whose fragment was committed, starting at the first tab.
     */
    private var selectedTabIndex = 0

    override fun initNavController(savedInstanceState: Bundle?) {
        Log.d("ContentDetailsFragment", "SetupView Loaded")
        super.initNavController(savedInstanceState)
        val title = buildTitle(false)

        (binding as ToolbarTabsBinding).textTitle.text = title

        // Apply window insets to avoid status bar
        ((binding as ToolbarTabsBinding).layoutRelative).setOnApplyWindowInsetsListener { _, insets ->
            val toolbar = (binding as ToolbarTabsBinding).toolbar
            // The toolbar's top padding becomes the status bar height, and its other paddings are
            // kept. API 30 and later read the system bars insets, while older versions use the
            // deprecated top inset.
            val statusBarHeight =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    insets.getInsets(WindowInsets.Type.systemBars()).top
                } else {
                    @Suppress("DEPRECATION")
                    insets.systemWindowInsetTop
                }
            toolbar.setPadding(toolbar.paddingLeft, statusBarHeight, toolbar.paddingRight, toolbar.paddingBottom)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }

    }

    override fun observeViewModel(vm: ContentDetailsViewModel) {
        val contentViewModel = vm as ContentDetailsViewModel
        contentViewModel.events.observe(viewLifecycleOwner, Event.EventObserver { state ->
            when (state) {
                is ContentDetailsState.ErrorState ->
                {
                    // This requires the view model's entity to be set; the non-null assertion
                    // throws otherwise.
                    navController.navigate(ContentDetailsToContentAboutAction(viewModel.entity.get()!!))
                }
                is ContentDetailsState.EmptyState   ->
                {
                    navController.navigateUp()
                }
                is ContentDetailsState.LoadedState  ->
                {
                    // The callback clears the authentication session before navigating to the
                    // welcome guest screen through the enclosing nav host. The video id is passed
                    // on as the "destination" argument.
                    showContentDialog(state.content) { videoId ->
                        contentViewModel.authenticationManager.clearSession()
                        val navHostFragment = parentFragment.findNavHost(NavHostFragment::class.java)
                        navHostFragment?.navController?.navigate(
                            R.id.action_global_welcomeGuestFragment, bundleOf(
                                "destination" to videoId
                            ), null
                        )
                    }
                }
                is ContentDetailsState.LoadingState   ->
                {
                    (binding as ToolbarTabsBinding).textTitle.text = buildTitle(false)
                }
            }
        })

        // videosOnly is true only for a list of exactly one VideosViewInfo. For example,
        // [VideosViewInfo] shows a single grid, while [SeasonViewInfo, SeasonViewInfo] produces
        // two tabs.
        contentViewModel.contentItems.observe(viewLifecycleOwner) { list ->
            val videosOnly = list.size == 1 && list.last() is GridViewInfo.VideosViewInfo
            if (videosOnly) {
                // The grid receives the videos info plus both origin flags, so it can act on where
                // the user came from.
                val videoViewInfo = list.last() as GridViewInfo.VideosViewInfo

                val gridFragment = GridContentDetailsFragment()
                gridFragment.arguments = bundleOf(
                    "argument_grid_view_info" to videoViewInfo,
                    "argument_comes_from_video_player" to contentArgs.comesFromVideoPlayer,
                    "argument_comes_from_deeplink" to contentArgs.argFromDeeplink
                )
                // The fragment is swapped into containerView and tagged with the simple class
                // name, which replaces any grid already shown there.
                childFragmentManager.commit {
                    replace(
                        R.id.containerView,
                        gridFragment,
                        GridContentDetailsFragment::class.java.simpleName
                    )
                }
            } else {
                /* Initialize fragment caching */
                gridFragments = arrayOfNulls(list.size)
                // Tabs are created here but added to the layout only after the listener is
                // registered. TabLayout selects the first tab added to an empty layout, so that
                // first addTab fires onTabSelected for position 0 and loads its grid.
                tabs = arrayOfNulls(list.size)
                for (i in list.indices) {
                    tabs?.set(
                        i, (binding as ToolbarTabsBinding).tabLayout
                            .newTab()
                    )
                }

                /* set-up tab behavior & listener */
                (binding as ToolbarTabsBinding).tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        setTabTextBold(tab.view, true)
                        val tabPosition = tab.position

                        val position = tabPosition
                        // Tab.position is -1 while a tab is not attached to the layout, so no
                        // fragment is chosen in that case.
                        if (position >= 0) {
                            val fragmentCached = gridFragments?.get(selectedTabIndex)
                            val fragmentTransaction = childFragmentManager.beginTransaction()

                            // A position's fragment is built once and stored. For example,
                            // selecting tabs 0, then 1, then 0 reuses the first instance on the
                            // return to tab 0.
                            val fragment = gridFragments?.get(position) ?: run {
                                val newFragment = GridContentDetailsFragment.newInstance(
                                    list[position],
                                    contentArgs.comesFromVideoPlayer,
                                    contentArgs.argFromDeeplink
                                )
                                gridFragments?.set(position, newFragment)
                                newFragment
                            }

                            // The transaction is committed asynchronously, and the replaced
                            // fragment stays referenced in gridFragments.
                            fragmentTransaction.replace(
                                R.id.containerView,
                                fragment,
                                GridContentDetailsFragment::class.java.simpleName
                            ).commit()
                            // The index is recorded only after a valid position has been
                            // committed.
                            selectedTabIndex = position
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {}

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        // Unselection restores normal weight, so only the selected tab appears
                        // bold.
                        setTabTextBold(tab.view, false)
                    }
                })

                /* Add the tabs to the ui, and update the tab view to show per season*/
                list.forEachIndexed { index, item ->
                    val seasonViewInfo = item as GridViewInfo.SeasonViewInfo
                    // In this branch every item is cast to SeasonViewInfo, and the cast throws for
                    // any other type. Each tab is labelled from season_arg with the season title.
                    tabs?.get(index)?.let { tab ->
                        tab.setText(
                            resources.getString(
                                R.string.season_arg,
                                seasonViewInfo.title
                            )
                        )
                        (binding as ToolbarTabsBinding).tabLayout.addTab(tab)
                    }
                }

                /*
                 *  Per tab in layout, set an end margin
                 */
                ((binding as ToolbarTabsBinding).tabLayout.getChildAt(0) as? ViewGroup)?.let {
                    // The TabLayout's first child is the strip that holds the tab views. Each tab
                    // view gets an 8 dp end margin in pixels, for example 8 × 2.75 = 22 px at a
                    // density of 2.75. This runs after the tabs are added, so all of them are
                    // covered.
                    it.children.forEach { child ->
                        (child.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                            0,
                            0,
                            (8 * resources.displayMetrics.density).toInt(),
                            0
                        )
                    }
                }
            }
        }
    }

    /**
     * The listen or watch string is chosen by the view model's podcast flag. The current details
     * title is filled in, and it may be null before the details load.
     */
    private fun buildTitle(isLoading: Boolean): String {
        return when (viewModel.isPodcast) {
            true -> resources.getString(R.string.fragment_content_details_listen, viewModel.detailsData.get()?.title)
            else -> resources.getString(R.string.fragment_content_details_watch, viewModel.detailsData.get()?.title)
        }
    }
}
