/*
 * Stores each delivered favorites list in a shared reference, so a caller can read the LiveData's
 * current value right after observing it.
 */
package com.bravolor.mobile.layout.mystuff

import androidx.lifecycle.Observer
import com.bravolor.mobile.ui.ViewDescriptor
import kotlin.jvm.internal.Ref

class FavoritesListObserver(private val list: Ref.ObjectRef<List<ViewDescriptor<*>>>) :
    Observer<List<ViewDescriptor<*>>> {
    override fun onChanged(listEpisodesFavorites: List<ViewDescriptor<*>>) {
        list.element = listEpisodesFavorites
    }
}
