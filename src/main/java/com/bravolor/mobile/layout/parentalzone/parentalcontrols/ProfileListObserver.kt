/*
 * Pushes each new profile list into the fragment's adapter as a fresh mutable copy; if the adapter
 * is not a CardAdapter, the update is dropped.
 */
package com.bravolor.mobile.layout.parentalzone.parentalcontrols

import androidx.lifecycle.Observer
import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.mobile.ui.recycler.CardAdapter

class ProfileListObserver(private val fragment: ParentalControlsFragment) : Observer<List<ViewDescriptor<*>>> {

    override fun onChanged(profileList: List<ViewDescriptor<*>>) {
        // Throws if called while the fragment has no binding.
        with(fragment.binding!!.recyclerView) {
            when (val adapterTemp = adapter) {
                is CardAdapter<*> -> {
                    adapterTemp.replaceItems(profileList.toMutableList())
                }
            }
        }
    }
}
