/*
 * Keeps only EffectResult values from a shared flow of mixed events and discards the rest, null
 * included.
 */
package com.bravolor.mobile.layout.tiktok

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow as k0_2
import player.EffectResult

/**
 * Filters Events to get actual [EffectResult] instances.
 */
internal class FilteredTypedFlow(
    private val upstream: k0_2<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(FilteredTypedCollector(collector))
    }

    private class FilteredTypedCollector(
        private val downstream: FlowCollector<Any?>
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // The `is` check also matches subclasses of EffectResult, which are forwarded too,
            // still typed Any? downstream.
            if (value is EffectResult) {
                downstream.emit(value)
            }
        }
    }
}
