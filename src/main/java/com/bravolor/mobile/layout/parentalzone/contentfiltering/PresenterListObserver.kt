/*
 * Observes the view model's row list and replaces the items in the fragment's card adapter with
 * each new list.
 */
package com.bravolor.mobile.layout.parentalzone.contentfiltering

import androidx.lifecycle.Observer
import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.mobile.ui.recycler.CardAdapter

class PresenterListObserver(val fragment: ContentFilteringProfileFragment) : Observer<List<ViewDescriptor<*>>> {
    override fun onChanged(presenterList: List<ViewDescriptor<*>>) {
        // Requires the fragment's binding to be present when the list changes.
        val binding = fragment.binding!!.rowsList
        // If the adapter is missing or is not a `CardAdapter`, the update is skipped.
        val cardAdapter = binding.adapter as? CardAdapter<*>
        cardAdapter?.replaceItems(presenterList.toMutableList())
    }
}
