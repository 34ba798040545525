package com.bravolor.mobile.layout.rendaria

import androidx.lifecycle.Observer

class RendaRiaListObserver(private val fragment: RendaRiaFragment) : Observer<Any?> {
    override fun onChanged(groupUsers: Any?) {
        // A non-list value throws ClassCastException. A null list is passed to replaceItems as is.
        @Suppress("UNCHECKED_CAST")
        fragment.recyclerAdapter?.replaceItems(groupUsers as List<Nothing>?)
    }

}
