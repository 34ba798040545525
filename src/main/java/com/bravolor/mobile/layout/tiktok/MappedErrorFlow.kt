/*
 * Wraps every value from the upstream flow in a new PlayerErrorResult, assuming each value is a
 * Throwable.
 */
package com.bravolor.mobile.layout.tiktok

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import player.PlayerErrorResult

/**
 * Maps Throwable to PlayerErrorResult.
 */
internal class MappedErrorFlow(
    private val upstream: Flow<Any?>
) : Flow<PlayerErrorResult> {
    override suspend fun collect(collector: FlowCollector<PlayerErrorResult>) {
        upstream.collect(MappedErrorCollector(collector))
    }

    private class MappedErrorCollector(
        private val downstream: FlowCollector<PlayerErrorResult>
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Precondition: upstream emits only non-null Throwables; any other value makes this
            // cast throw, ending the collection with that exception.
            downstream.emit(PlayerErrorResult(value as Throwable))
        }
    }
}
