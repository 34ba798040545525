package com.bravolor.utils.extensions

import androidx.lifecycle.Observer

class MediatorObserver(private val mediator: CombinedLiveData<Any?>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Null values are dropped, so mediator never receives null from this observer.
        value?.let { mediator.j(it) }
    }
}
