/*
 * Reacts to observed changes for one of two fragments chosen by type. For the home fragment it
 * refreshes listed adapter positions; for the other fragment it sets the mute flag on that
 * fragment's adapter.
 */
package com.bravolor.mobile.layout.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bravolor.mobile.layout.tiktok.TiktokFragment
import app.databinding2.HomeBinding

// type 0 serves a HomeFragment, any other type a TiktokFragment
class HomeAdapterObserver(private val type: Int, private val fragment: Fragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(type) {
            0 -> {
                fragment as HomeFragment
                val items = value as List<Int>?
                val indicatorOne: RecyclerView? = (fragment.binding!! as HomeBinding).indicatorOne as? RecyclerView
                val adapter: RecyclerView.Adapter<*>? = indicatorOne?.adapter
                // Each listed index refreshes one item, so [2, 5] updates only positions 2 and 5;
                // nothing happens while the list has no adapter.
                if(adapter != null) items!!.forEach { index -> adapter.notifyItemRangeChanged(index, 1, null) }
            }
            else -> {
                fragment as TiktokFragment
                // A null value leaves the adapter's mute state unchanged.
                val muted = value as Boolean?
                if(muted != null) fragment.adapter.muted = muted
            }
        }
    }
}
