package com.bravolor.utils.extensions

import androidx.lifecycle.MediatorLiveData

/**
 * A MediatorLiveData fed through MediatorObserver, which passes on only non-null values.
 */
class NonNullMediatorLiveData<T> : MediatorLiveData<T>()
