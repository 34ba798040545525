/*
 * Routes LiveData updates for two screens, using an integer type chosen at construction. Type 0
 * takes the content items list of ContentDetailsFragment. A single videos entry is shown as one
 * GridContentDetailsFragment in the container view, while any other list is treated as seasons and
 * turned into tabs with a selection listener. Any other type takes an Int position from
 * ParentalControlsFragment and refreshes that row of its list.
 */
package com.bravolor.mobile.layout.content

import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.lifecycle.Observer
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.mobile.layout.content.gridcontentdetails.GridContentDetailsFragment
import com.bravolor.mobile.layout.parentalzone.parentalcontrols.ParentalControlsFragment
import com.bravolor.mobile.ui.content.GridViewInfo
import app.databinding2.ContentBinding
import app.databinding2.ProfileControlsBinding
import tv.sensical.android.R

class GenericObserver(
    private val owner: BaseViewModelFragment<*, *>,
    private val observerType: Int
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (observerType) {
            0 -> {
                val fragment = owner as ContentDetailsFragment
                val contents = t as List<*>
                // The single-grid path needs exactly one item that is a VideosViewInfo; an empty
                // list or a single season falls through to the tab path.
                if (contents.count() == 1 && contents.last() is GridViewInfo.VideosViewInfo) {
                    val gridViewInfo = contents.last() as GridViewInfo.VideosViewInfo
                    val cameFromVideoPlayer = fragment.navArgs.comesFromVideoPlayer
                    val cameFromDeeplink = fragment.navArgs.argFromDeeplink
                    // The grid fragment gets its view info and both navigation flags only through
                    // these bundle keys.
                    val gridContentDetailsFragment = GridContentDetailsFragment().apply {
                        arguments = bundleOf(
                            "argument_grid_view_info" to gridViewInfo,
                            "argument_comes_from_video_player" to cameFromVideoPlayer,
                            "argument_comes_from_deeplink" to cameFromDeeplink
                        )
                    }
                    // Using replace means a repeated emission swaps in a new grid instead of
                    // stacking another one in the container.
                    fragment.childFragmentManager.beginTransaction().apply {
                        replace(
                            R.id.containerView,
                            gridContentDetailsFragment,
                            GridContentDetailsFragment::class.java.simpleName
                        )
                        commit()
                    }
                } else {
                    // After the tabs are added, each tab view in the layout's first child strip
                    // gets a right margin of 8dp, converted with display density, so at density 3
                    // the margin is 24px.
                    fragment.run {
                        // Every emission reallocates both arrays with one slot per season; the
                        // grid slots start as null.
                        gridFragments = Array(contents.count()) { null }
                        tabs = Array(contents.count()) { (binding!! as ContentBinding).tabLayout.newTab() }
                        (binding!! as ContentBinding).tabLayout.addOnTabSelectedListener(
                            GridTabSelectedListener(this, contents as List<GridViewInfo>)
                        )
                        // Every item is cast to SeasonViewInfo, so a list containing a
                        // VideosViewInfo throws here. Because the listener is registered before
                        // this loop, it also hears the selection TabLayout makes when the first
                        // tab is added.
                        contents.forEachIndexed { index, _ ->
                            val item = contents[index] as GridViewInfo.SeasonViewInfo
                            tabs?.get(index)?.let {
                                it.setText(
                                    resources.getString(
                                        R.string.season_arg,
                                        item.title
                                    )
                                )
                                (binding!! as ContentBinding).tabLayout.addTab(it)
                            }
                        }
                        ((binding!! as ContentBinding).tabLayout.getChildAt(0) as? ViewGroup)?.let { tabStrip ->
                            tabStrip.children
                                .forEach { (it.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, (8 * resources.displayMetrics.density).toInt(), 0) }
                        }
                    }
                }
            }
            else -> {
                // This branch assumes the owner is ParentalControlsFragment and that t is an Int
                // row position. Only that row is rebound, and nothing happens if no adapter is
                // set.
                val recyclerView =
                    ((owner as ParentalControlsFragment).binding!! as ProfileControlsBinding).recyclerView
                recyclerView.adapter?.notifyItemChanged(t as Int)
            }
        }
    }
}
