/*
 * Wraps an upstream flow of any values so that collecting it yields only the PlayerLifecycleEvent
 * items. Each collect call starts a fresh upstream collection through a filtering collector.
 */
package com.bravolor.mobile.layout.tiktok

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import player.PlayerLifecycleEvent

class FilterIsInstanceFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(FilterIsInstanceCollector(collector))
    }

    // Passes on only the PlayerLifecycleEvent values of the upstream flow.
    class FilterIsInstanceCollector(private val collector: FlowCollector<Any>) :
        FlowCollector<Any> {
            override suspend fun emit(value: Any) {
                // Any value that is not a PlayerLifecycleEvent is dropped without error, and the
                // upstream keeps running.
                when (value) {
                    is PlayerLifecycleEvent -> collector.emit(value)
                }
            }
        }
}
