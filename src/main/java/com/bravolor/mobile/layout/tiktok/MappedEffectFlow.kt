/*
 * Turns each Unit signal from the upstream flow into the same PlayerEffectResult value, one
 * emission out per emission in.
 */
package com.bravolor.mobile.layout.tiktok

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import player.PlayerEffectResult

/**
 * Maps Player events to [PlayerEffectResult].
 */
internal class MappedEffectFlow(
    private val upstream: Flow<Unit>
) : Flow<PlayerEffectResult> {
    override suspend fun collect(collector: FlowCollector<PlayerEffectResult>) {
        upstream.collect(MappedEffectCollector(collector))
    }

    private class MappedEffectCollector(
        private val downstream: FlowCollector<PlayerEffectResult>
    ) : FlowCollector<Unit> {
        /**
         * Unit carries no data, so nothing is read; completion or failure of the upstream ends
         * this flow the same way.
         */
        override suspend fun emit(value: Unit) {
            downstream.emit(PlayerEffectResult)
        }
    }
}
