/*
 * Shows the details screen for one piece of content, building its view model from navigation
 * arguments and a page-limit resource. initNavController wires up the header: a window-insets
 * listener sizes it around the status bar, and a MotionLayout transition listener swaps the action
 * label between a watch/listen prompt and the bare title. observeViewModel then passes LiveData
 * updates to separate observer classes, which fill the subtitle, handle events and build either a
 * single grid or season tabs. The season grids and tabs are kept in public fields so that
 * GenericObserver can fill them.
 */
package com.bravolor.mobile.layout.content

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.children
import androidx.navigation.fragment.navArgs
import annotations.FragmentLayout
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment.ScreenOrientation
import com.bravolor.mobile.layout.content.gridcontentdetails.GridContentDetailsFragment
import com.bravolor.utils.Event
import com.google.android.material.tabs.TabLayout
import app.databinding2.ContentBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tv.sensical.android.R

@FragmentLayout(R.layout.fragment_content_details)
class ContentDetailsFragment :
    BaseViewModelFragment<ContentBinding, ContentDetailsViewModel>(ContentDetailsViewModel::class) {

    /**
     * Emptied in onDestroyView so that no cached view outlives the fragment's view hierarchy.
     */
    private val cachedViews: MutableMap<Int, View> = mutableMapOf()

    // GridView fragments
    var gridFragments: Array<GridContentDetailsFragment?>? = null

    // Tabs if season exists
    var tabs: Array<TabLayout.Tab?>? = null

    // Tab selected
    var currentTab: Int = 0

    /**
     * Read lazily; both the view model factory below and GenericObserver use these arguments.
     */
    val navArgs: ContentDetailsFragmentArgs by navArgs()

    /**
     * Obtained through Koin's sharedViewModel, so it is scoped to the host activity rather than to
     * this fragment; its index count drives the header subtitle.
     */
    private val contentSeasonViewModel: ContentSeasonViewModel by sharedViewModel()

    override val viewModel: ContentDetailsViewModel by viewModel {
        // Prefer the explicit content id, then the id of the passed media entity
        val contentId = when {
            !navArgs.mediaEntityId.isNullOrEmpty() -> navArgs.mediaEntityId
            // The id is force-unwrapped, so a passed media entity with a null id throws here; with
            // neither argument set, an empty id is passed on.
            navArgs.mediaEntity != null -> navArgs.mediaEntity?.id!!
            else -> ""
        }
        Log.d("ContentDetailsFragment", "contentId: $contentId")
        // The view model's Koin definition receives these values in this order.
        parametersOf(
            resources.getInteger(R.integer.page_limit),
            navArgs.mediaEntity,
            contentId,
            navArgs.isPodcast,
            navArgs.argFromDeeplink
        )
    }

    override fun initNavController(savedInstanceState: Bundle?) {
        Log.d("ContentDetailsFragment", "SetupView Loaded")
        super.initNavController(savedInstanceState)
        // Reads the theme's action bar height in pixels, which the insets listener adds to the
        // header height; it falls back to 0 when there is no context or the attribute is missing.
        val styledAttributes =
            context?.theme?.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        val offset = styledAttributes?.getDimension(0, 0f)?.toInt() ?: 0
        (binding!! as ContentBinding).rootMotionLayout.setOnApplyWindowInsetsListener(WindowInsetsListener(this, offset))

        ((binding!! as ContentBinding).headerView.root as MotionLayout).setTransitionListener(object : MotionLayout.TransitionListener {
            // Once a transition settles, the label shows the bare title only in the end state; any
            // other resting state restores the watch/listen prompt.
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                (binding!! as ContentBinding).headerView.thirdTextView.text =
                    getActionLabel(motionLayout != null && currentId == motionLayout.getEndState())
            }

            // During a swipe, the title-only label appears once progress passes 0.1, so at 0.05
            // the prompt remains and at 0.2 only the title shows.
            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
                (binding!! as ContentBinding).headerView.thirdTextView.text = getActionLabel(progress > 0.1f)
            }

            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
        })

        (binding!! as ContentBinding).headerView.thirdTextView.text = getActionLabel(false)

        // Recycled only after the dimension has been read, since a typed array cannot be used once
        // recycled.
        styledAttributes?.recycle()

        // Locks landscape only for a tablet that is already in landscape; every other case,
        // including a phone in landscape, is locked to portrait.
        if (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && resources.getBoolean(R.bool.isTablet)) {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        } else {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
    }

    /**
     * Each LiveData is observed with viewLifecycleOwner, so the observers stop when the view is
     * destroyed and are attached again for a new view.
     */
    override fun observeViewModel(viewModel: ContentDetailsViewModel) {
        contentSeasonViewModel.indexLiveData.observe(viewLifecycleOwner, ContentCountObserver(this, viewModel))
        viewModel.event.observe(viewLifecycleOwner, Event.EventObserver(ContentDetailsEventObserver(this, viewModel)))
        viewModel.contentItems.observe(viewLifecycleOwner, GenericObserver(this, 0))
    }

    /**
     * Expanded returns the plain title; collapsed wraps the title in the listen string for
     * podcasts or the watch string otherwise. A missing detailsData value yields null when
     * expanded and passes a null title into the format string when collapsed.
     */
    fun getActionLabel(expanded: Boolean): String? {
        return if (expanded) {
            viewModel.detailsData.get()?.title
        } else {
            if (viewModel.isPodcast) {
                resources.getString(
                    R.string.fragment_content_details_listen,
                    viewModel.detailsData.get()?.title
                )
            } else {
                resources.getString(
                    R.string.fragment_content_details_watch,
                    viewModel.detailsData.get()?.title
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cachedViews.clear()
    }

    override fun isTrackScreen(): Boolean {
        return false
    }

    /**
     * Tablets follow the sensor and phones stay in portrait; initNavController also requests an
     * orientation directly on the activity.
     */
    override val orientation get() =
        if (resources.getBoolean(R.bool.isTablet)) ScreenOrientation.SENSOR else ScreenOrientation.PORTRAIT

    companion object {
        const val defaultPosition = 0

        // Switches the text children of a tab view between bold and normal typeface
        fun setTabBold(context: ContentDetailsFragment, tabView: TabLayout.TabView, bold: Boolean) {
            context.run {
                for (tabViewChild in tabView.children) {
                    if (tabViewChild is TextView) {
                        // A style of 0 is Typeface.NORMAL, so unselecting drops bold while keeping
                        // the current font family.
                        tabViewChild.typeface =
                            Typeface.create(tabViewChild.typeface, if (bold) Typeface.BOLD else 0)
                    }
                }
            }
        }
    }
}
