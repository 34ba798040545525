/*
 * Converts each Unit tick from upstream into the PlayerStateResult value, so collectors get one
 * result per tick and no other data.
 */
package com.bravolor.mobile.layout.tiktok

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import player.PlayerStateResult

/**
 * Maps Player events to [PlayerStateResult].
 */
internal class MappedPlayerStateFlow(
    private val upstream: Flow<Unit>
) : Flow<PlayerStateResult> {
    override suspend fun collect(collector: FlowCollector<PlayerStateResult>) {
        upstream.collect(MappedPlayerStateCollector(collector))
    }

    private class MappedPlayerStateCollector(
        private val downstream: FlowCollector<PlayerStateResult>
    ) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            // The same value is emitted every time, so a distinctUntilChanged placed downstream
            // would pass only the first one.
            downstream.emit(PlayerStateResult)
        }
    }
}
