/*
 * Narrows an untyped upstream flow to only its PlayVideoEvent values, creating one collector
 * wrapper per collect call.
 */
package com.bravolor.mobile.layout.tiktok

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import player.PlayVideoEvent

class SuccessResultFlow(private val upstream: Flow<*>) : Flow<PlayVideoEvent> {

    override suspend fun collect(collector: FlowCollector<PlayVideoEvent>) {
        upstream.collect(SuccessResultCollector(collector))
    }

    class SuccessResultCollector(private val downstream: FlowCollector<PlayVideoEvent>) :
        FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Values that are not a PlayVideoEvent, and null, fall through the when and are
            // dropped.
            when (value) {
                is PlayVideoEvent -> downstream.emit(value)
            }
        }
    }
}
