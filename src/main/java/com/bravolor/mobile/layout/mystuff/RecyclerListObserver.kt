/*
 * Pushes each new row list into the fragment's CardAdapter. If the recycler view has no adapter,
 * or its adapter is not a CardAdapter, the safe casts drop the update silently.
 */
package com.bravolor.mobile.layout.mystuff

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.mobile.ui.recycler.CardAdapter
import app.databinding2.MyStuffBinding

class RecyclerListObserver(private val fragment: MyStuffFragment) :
    Observer<List<ViewDescriptor<*>>> {
    override fun onChanged(result: List<ViewDescriptor<*>>) {
        with(fragment.binding!! as MyStuffBinding) {
            ((itemsRecyclerView as? RecyclerView)?.adapter as? CardAdapter<*>)?.replaceItems(result)
        }
    }
}
