package com.bravolor.mobile.layout.explore

import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.paging.g1_2
import com.bravolor.mobile.layout.content.gridcontentdetails.GridContentDetailsFragment
import com.bravolor.mobile.ui.content.GridViewInfo
import com.google.android.material.tabs.TabLayout
import app.databinding2.SwimlaneTabsBinding
import tv.sensical.android.R

/**
 * Runs on every tabs emission and rebuilds the tab state from that list.
 */
class ExploreObserver(private val owner: ExploreFragment) : Observer<List<GridViewInfo>> {
    override fun onChanged(tabs: List<GridViewInfo>) {
        // The cache is sized to this list; fragments from an earlier list are dropped and
        // recreated on next selection.
        owner.tabFragments = arrayOfNulls<GridContentDetailsFragment>(tabs.size)

        val binding = owner.binding as SwimlaneTabsBinding
        binding.tlTypeTabList.a(object : TabLayout.d_2 {
            override fun a(tab: TabLayout.Tab?) {
            }

            override fun b(tab: TabLayout.Tab) {
                val position = g1_2.M(tab.d)
                // A negative position skips the fragment swap, but the tab is still made bold.
                if (position >= 0) {
                    val tabFragments = owner.tabFragments
                    val currentFragment = tabFragments?.get(owner.selectedTabIndex)
                    val requiredFragmentRef = tabFragments?.get(position)
                    // Fragments are created lazily and cached per position, so reselecting a tab
                    // reuses the same instance.
                    val fragment = (if (requiredFragmentRef == null) {
                        val newFragment = GridContentDetailsFragment.newInstance(tabs[position], false, false)
                        owner.tabFragments?.set(position, newFragment)
                        newFragment
                    } else {
                        requiredFragmentRef
                    })

                    val transaction = owner.childFragmentManager.beginTransaction()
                    transaction.e(R.id.containerView, fragment, GridContentDetailsFragment::class.java.simpleName)
                    transaction.g()

                    // The index is recorded only after the transaction for the new fragment is
                    // built.
                    owner.selectedTabIndex = position
                }
                val view = tab.view
                owner.setTabTypeface(view, true)
            }

            override fun c(tab: TabLayout.Tab) {
                val view = tab.view
                owner.setTabTypeface(view, false)
            }

        })

        binding.tlTypeTabList.let {
            val tab = it.newTab()
            tab.a(owner.getString(R.string.fragment_explore_all_shows))
            it.b(tab)
        }
        binding.tlTypeTabList.let {
            val tab = it.newTab()
            tab.a(owner.getString(R.string.all_channels_tab))
            it.b(tab)
        }
        // Space the tabs apart with an end margin on each tab view
        binding.tlTypeTabList.getChildAt(0)?.let {
            if (it is ViewGroup) {
                for (i in it.children) {
                    val layoutParams = i.layoutParams  as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(0,0, g1_2.y(8),0)
                }
            }
        }
    }
}
