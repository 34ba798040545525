package com.bravolor.mobile.layout.parentalzone.contentfiltering

import androidx.lifecycle.Observer
import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.mobile.ui.recycler.CardAdapter

/**
 * The observer to handle the change in the content list ViewModel.
 *
 * @param fragment The reference to the fragment.
 */
class ContentListObserver(
    private val fragment: ContentFilteringDetailsFragment) : Observer<List<ViewDescriptor<*>>> {

    /**
     * The safe cast drops the update when filterList's adapter is not a CardAdapter.
     */
    override fun onChanged(list: List<ViewDescriptor<*>>) {
        with(fragment) {
            (binding?.filterList?.adapter as? CardAdapter<*>)?.replaceItems(list)
        }
    }
}
