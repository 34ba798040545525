/*
 * Forwards every non-null observed value to the mediator with postValue; null values are dropped.
 */
package com.bravolor.utils.extensions

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class MediatorObserver<T>(private val mediator: MediatorLiveData<T>) : Observer<T> {
    override fun onChanged(value: T) {
        value?.let { mediator.postValue(it) }
    }
}
