/*
 * Passes through only the ON_START and ON_STOP events of an upstream lifecycle flow, matching the
 * two events that LifecycleEffectFlow's collector accepts.
 */
package com.bravolor.mobile.layout.tiktok

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LifecycleEventFlow(private val upstream: Flow<Lifecycle.Event>) : Flow<Lifecycle.Event> {

    override suspend fun collect(collector: FlowCollector<Lifecycle.Event>) {
        upstream.collect(LifecycleStartStopCollector(collector))
    }

    class LifecycleStartStopCollector(private val downstream: FlowCollector<Lifecycle.Event>) :
        FlowCollector<Lifecycle.Event> {
        override suspend fun emit(value: Lifecycle.Event) {
            // ON_CREATE, ON_RESUME, ON_PAUSE, ON_DESTROY and ON_ANY are dropped silently.
            if (value == Lifecycle.Event.ON_START ||
                value == Lifecycle.Event.ON_STOP
            ) {
                downstream.emit(value)
            }
        }
    }
}
