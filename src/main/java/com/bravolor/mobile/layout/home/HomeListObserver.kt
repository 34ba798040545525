/*
 * When new descriptors arrive, replaces the home list's card items, redraws the whole list, then
 * asks the fragment to schedule the hero rotation.
 */
package com.bravolor.mobile.layout.home

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bravolor.mobile.ui.recycler.CardAdapter
import com.bravolor.mobile.ui.ViewDescriptor
import app.databinding2.HomeBinding

class HomeListObserver(private val fragment: HomeFragment) : Observer<Any?> {
    @SuppressLint("NotifyDataSetChanged")
    override fun onChanged(t: Any?) {
        val value = t as List<ViewDescriptor<*>>?
        val indicatorOne: RecyclerView? = (fragment.binding!! as HomeBinding).indicatorOne as? RecyclerView
        val adapter: CardAdapter<*>? = indicatorOne?.adapter as? CardAdapter<*>
        adapter?.replaceItems(value)
        val indicatorOne1: RecyclerView? = (fragment.binding!! as HomeBinding).indicatorOne as? RecyclerView
        val adapter1: CardAdapter<*>? = indicatorOne1?.adapter as? CardAdapter<*>
        // A full redraw follows the replacement, so every row reflects the new list however its
        // size changed.
        adapter1?.notifyDataSetChanged()
        // Rotation is rescheduled after each list update, including a null one.
        fragment.scheduleHeroRotation()
    }
}
