/*
 * Stores each list delivered to this lifecycle Observer in the shared Ref, letting its holder read
 * the latest one.
 */
package com.bravolor.mobile.layout.mystuff

import androidx.lifecycle.Observer
import com.bravolor.mobile.ui.ViewDescriptor
import kotlin.jvm.internal.Ref

class FavoriteVideosObserver(@JvmField val listRef: Ref.ObjectRef<List<ViewDescriptor<*>>>) : Observer<List<ViewDescriptor<*>>> {

    override fun onChanged(list: List<ViewDescriptor<*>>) {
        listRef.element = list
    }
}
