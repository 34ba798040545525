package com.bravolor.mobile.layout.parentalzone.profiles

import androidx.lifecycle.Observer
import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.mobile.ui.recycler.CardAdapter

/**
 * Observes changes in the list of profiles and updates the RecyclerView with
 * the new list of profiles using the assigned adapter.
 *
 * @property fragment The ProfilesFragment that uses this observer for updating UI.
 */
class ProfilesListObserver(private val fragment: ProfilesFragment) : Observer<List<Any>> {
    /**
     * Callback invoked when the list of profiles changes.
     * It updates the adapter with the new list of profiles and refreshes the UI.
     *
     * @param profiles The updated list of profiles.
     */
    override fun onChanged(profiles: List<Any>) {
        // When the list has no CardAdapter yet, the update is dropped.
        val adapter = fragment.binding?.profileList?.adapter as? CardAdapter<*>
        // toMutableList hands the adapter its own copy, so later changes to the observed list do
        // not reach it.
        adapter?.replaceItems(profiles.toMutableList() as List<ViewDescriptor<*>>)
    }
}
