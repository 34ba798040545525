/*
 * Narrows an untyped upstream flow to only its PauseVideoEvent values; each collect wraps the
 * downstream collector, so the filtering happens per emission.
 */
package com.bravolor.mobile.layout.tiktok

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import player.PauseVideoEvent

class ErrorResultFlow(private val upstream: Flow<*>) : Flow<PauseVideoEvent> {

    override suspend fun collect(collector: FlowCollector<PauseVideoEvent>) {
        upstream.collect(ErrorResultCollector(collector))
    }

    class ErrorResultCollector(private val downstream: FlowCollector<PauseVideoEvent>) :
        FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Any value that is not a PauseVideoEvent, including null, is dropped without error.
            when (value) {
                is PauseVideoEvent -> downstream.emit(value)
            }
        }
    }
}
