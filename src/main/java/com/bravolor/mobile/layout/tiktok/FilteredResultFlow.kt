/*
 * Passes through only PlayerErrorResult values from a shared event stream, so error consumers see
 * nothing else; null and every other type are skipped.
 */
package com.bravolor.mobile.layout.tiktok

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow as k0_2
import player.PlayerErrorResult

/**
 * Filters Events to get actual [PlayerErrorResult] instances.
 */
internal class FilteredResultFlow(
    private val upstream: k0_2<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(FilteredResultCollector(collector))
    }

    private class FilteredResultCollector(
        private val downstream: FlowCollector<Any?>
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            if (value is PlayerErrorResult) {
                // Forwarding suspends until the downstream collector returns, so a slow consumer
                // delays the check of the next event.
                downstream.emit(value)
            }
        }
    }
}
