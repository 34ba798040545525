/*
 * Narrows a shared stream of untyped events to the PageSettledResult values only; anything else,
 * including null, is dropped without reaching the collector.
 */
package com.bravolor.mobile.layout.tiktok

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow as k0_2
import player.PageSettledResult

/**
 * Filters Events to get actual [PageSettledResult] instances.
 */
internal class FilteredHintFlow(
    private val upstream: k0_2<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect is a fresh subscription, and a shared flow never completes, so this call
        // suspends until cancellation.
        upstream.collect(FilteredHintCollector(collector))
    }

    private class FilteredHintCollector(
        private val downstream: FlowCollector<Any?>
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            if (value is PageSettledResult) {
                downstream.emit(value)
            }
        }
    }
}
