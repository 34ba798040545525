package com.bravolor.tiktok.layout.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * MVI view model: intents [I] become results [R] ([state]), which are reduced into the view state [S]
 * and turned into one-shot effects [E] ([actions]). The pipeline starts on first use of [state],
 * [effects] or [execute], after the subclass is constructed; [init] runs then.
 */
abstract class BaseViewModel<I, R, S, E>(initialState: S) : ViewModel() {
    // replay = 1 keeps the intent sent by init() for branches that subscribe a moment later
    private val intents = MutableSharedFlow<I>(replay = 1, extraBufferCapacity = 64)
    private val results = MutableSharedFlow<R>(extraBufferCapacity = 64)
    private val mutableState = MutableStateFlow(initialState)
    private val mutableEffects = MutableSharedFlow<E>(extraBufferCapacity = 64)

    private var started = false

    // Called again from inside the pipeline (handlers read state); the flag makes that a no-op.
    private fun start() {
        if (started) return
        started = true
        actions(results).onEach { mutableEffects.emit(it) }.launchIn(viewModelScope)
        state(intents).onEach {
            mutableState.value = it.reduce(mutableState.value)
            results.emit(it)
        }.launchIn(viewModelScope)
        init()
    }

    /** The current view state. */
    val state: StateFlow<S>
        get() {
            start()
            return mutableState
        }

    /** One-shot effects, delivered to the collectors present when they happen. */
    val effects: SharedFlow<E>
        get() {
            start()
            return mutableEffects
        }

    /** Sends an intent from the view. */
    fun execute(intent: I) {
        start()
        intents.tryEmit(intent)
    }

    /** Sends an intent from the view model itself. */
    protected fun sendIntent(intent: I) {
        intents.tryEmit(intent)
    }

    /** Runs once when the pipeline starts. */
    protected open fun init() {}

    /** The new view state after this result. */
    protected abstract fun R.reduce(state: S): S

    /** The results of the intents. */
    protected abstract fun state(actions: Flow<I>): Flow<R>

    /** The effects of the results. */
    protected abstract fun actions(actions: Flow<R>): Flow<E>
}
