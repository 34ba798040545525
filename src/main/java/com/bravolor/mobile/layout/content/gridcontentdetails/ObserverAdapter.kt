/*
 * Routes LiveData updates from several screens through one Observer class. valueOf picks the
 * branch, and switchId holds the fragment or function that receives the value.
 */
package com.bravolor.mobile.layout.content.gridcontentdetails

import androidx.lifecycle.Observer
import com.bravolor.mobile.layout.parentalzone.parentalcontrols.TimeLimitsFragment
import com.bravolor.mobile.ui.recycler.CardAdapter
import app.databinding2.ParentalControlsBinding

// Shared observer: 0 forwards the grid videos count, 1 fills the time limits list,
// anything else passes non-null values on to the wrapped function.
class ObserverAdapter(private val valueOf: Int, private val switchId: Any) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (valueOf) {
            0 -> {
                // switchId must be a GridContentDetailsFragment and value a non-null Int; a null
                // value fails the cast.
                val fragment = switchId as GridContentDetailsFragment
                fragment.contentViewModel.indexLiveData.value = value as Int
            }
            1 -> {
                val fragment = switchId as TimeLimitsFragment
                // binding must be non-null when the update arrives, and items are replaced only if
                // the recycler's adapter is a CardAdapter.
                val adapter = fragment.binding!!.root.findViewById<androidx.recyclerview.widget.RecyclerView>(tv.sensical.android.R.id.recyclerView).adapter as? CardAdapter<*>
                adapter?.replaceItems(value as List<com.bravolor.mobile.ui.ViewDescriptor<*>>)
            }
            else -> {
                val observer = switchId as (Any) -> Unit
                if (value != null) {
                    observer(value)
                }
            }
        }
    }
}
