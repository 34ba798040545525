/*
 * Reacts to a new tab list by resetting the owner's fragment cache and wiring tab selection to
 * swap GridContentDetailsFragment instances into containerView. It then adds two titled tabs and
 * spaces them apart. Fragments are created lazily per position and reused on later selections,
 * with the owner's selectedTabIndex tracking the current one.
 */
package com.bravolor.mobile.layout.explore

import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.Observer
import com.bravolor.mobile.layout.content.gridcontentdetails.GridContentDetailsFragment
import com.bravolor.mobile.ui.content.GridViewInfo
import com.google.android.material.tabs.TabLayout
import app.databinding2.SwimlaneTabsBinding
import tv.sensical.android.R

class ExploreObserver(private val owner: ExploreFragment) : Observer<List<GridViewInfo>> {
    override fun onChanged(tabs: List<GridViewInfo>) {
        // Replaces any earlier cache, so fragments built for a previous list are dropped and
        // rebuilt on the next selection.
        owner.tabFragments = arrayOfNulls<GridContentDetailsFragment>(tabs.size)

        val binding = owner.binding as SwimlaneTabsBinding
        // Registered before the tabs are added, so the first addTab, which selects the first tab
        // of an empty TabLayout, already triggers onTabSelected and fills the container.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                if (position >= 0) {
                    val tabFragments = owner.tabFragments
                    val currentFragment = tabFragments?.get(owner.selectedTabIndex)
                    val requiredFragmentRef = tabFragments?.get(position)
                    val fragment = (if (requiredFragmentRef == null) {
                        // The tabs list is indexed by tab position, so it needs an entry for every
                        // tab that can be selected.
                        val newFragment = GridContentDetailsFragment.newInstance(tabs[position], false, false)
                        owner.tabFragments?.set(position, newFragment)
                        newFragment
                    } else {
                        requiredFragmentRef
                    })

                    val transaction = owner.childFragmentManager.beginTransaction()
                    // replace removes whatever fragment is in containerView, while the instance
                    // cached in tabFragments keeps it for reuse when its tab is picked again.
                    transaction.replace(R.id.containerView, fragment, GridContentDetailsFragment::class.java.simpleName)
                    transaction.commit()

                    owner.selectedTabIndex = position
                }
                val view = tab.view
                owner.setTabTypeface(view, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val view = tab.view
                owner.setTabTypeface(view, false)
            }

        })

        binding.tabLayout.let {
            val tab = it.newTab()
            tab.setText(owner.getString(R.string.fragment_explore_all_shows))
            it.addTab(tab)
        }
        binding.tabLayout.let {
            val tab = it.newTab()
            tab.setText(owner.getString(R.string.all_channels_tab))
            it.addTab(tab)
        }
        // Space the tabs apart with an end margin on each tab view
        binding.tabLayout.getChildAt(0)?.let {
            if (it is ViewGroup) {
                for (i in it.children) {
                    val layoutParams = i.layoutParams  as ViewGroup.MarginLayoutParams
                    // Converts 8 dp to pixels, for example 16 px at density 2.0; toInt drops any
                    // fraction.
                    layoutParams.setMargins(0,0, (8 * owner.resources.displayMetrics.density).toInt(),0)
                }
            }
        }
    }
}
