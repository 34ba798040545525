/*
 * Pushes each new item list into the fragment's recycler adapter, replacing its contents; nothing
 * happens if the adapter is not a CardAdapter.
 */
package com.bravolor.mobile.layout.parentalzone.learningreports

import androidx.lifecycle.Observer
import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.mobile.ui.recycler.CardAdapter

class ReportsListObserver(
    private val fragment: LearningReportsFragment
) : Observer<List<Any>> {

    override fun onChanged(items: List<Any>) {
        (fragment.binding!!.recyclerView.adapter as? CardAdapter<*>)?.replaceItems(items.toMutableList() as List<ViewDescriptor<*>>)
    }
}
