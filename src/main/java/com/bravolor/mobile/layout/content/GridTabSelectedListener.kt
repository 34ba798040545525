/*
 * Switches the grid shown under the content details tabs. Selecting a tab bolds it, reuses or
 * lazily builds its GridContentDetailsFragment from the matching GridViewInfo, swaps it into the
 * container and records it as currentTab; unselecting removes the bold. The listener shares the
 * fragment's gridFragments list and currentTab field, so gridViewInfos must be indexed like the
 * tabs.
 */
package com.bravolor.mobile.layout.content

import com.bravolor.mobile.layout.content.gridcontentdetails.GridContentDetailsFragment
import com.bravolor.mobile.ui.content.GridViewInfo
import com.google.android.material.tabs.TabLayout
import tv.sensical.android.R

/**
 * TabLayout's listener to know what Tab has been selected.
 * Once it has been selected, we are going show its respective content Grid fragment if exists,
 * if not we are going to create it.
 */
class GridTabSelectedListener(
    private val fragment: ContentDetailsFragment,
    private val gridViewInfos: List<GridViewInfo>
) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        ContentDetailsFragment.setTabBold(fragment, tab.view, true)
        val index = tab.position
        // A tab not attached to a TabLayout reports position -1, so only the bold change applies.
        if (index >= 0) {
            val fragmentLocal = fragment.gridFragments?.get(fragment.currentTab)
            var gridFragment = fragment.gridFragments?.get(index)
            // A null slot means this tab's grid was never built; the new fragment is stored there
            // so a later selection reuses it.
            if (gridFragment == null) {
                gridFragment = createGridContentFragment(gridViewInfos[index])
                fragment.gridFragments?.set(index, gridFragment)
            }
            fragment.childFragmentManager.beginTransaction().apply {
                replace(
                    R.id.containerView,
                    gridFragment,
                    GridContentDetailsFragment::class.java.simpleName
                )
            }.commit()
            fragment.currentTab = index
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        ContentDetailsFragment.setTabBold(fragment, tab.view, false)
    }

    private fun createGridContentFragment(gridViewInfo: GridViewInfo) =
        GridContentDetailsFragment.newInstance(
            gridViewInfo = gridViewInfo,
            fragment.navArgs.comesFromVideoPlayer,
            fragment.navArgs.argFromDeeplink
        )
}
