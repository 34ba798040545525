/*
 * Filters upstream lifecycle events through PlayerLifecycleCollector. An initialize is dropped
 * while a player exists, and a release that keeps its state is dropped.
 */
package com.bravolor.mobile.layout.tiktok

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import player.PlayerLifecycleEvent

class PlayerLifecycleFlow(
    private val upstream: Flow<PlayerLifecycleEvent>,
    private val viewModel: TiktokViewModel
) : Flow<PlayerLifecycleEvent> {
    override suspend fun collect(collector: FlowCollector<PlayerLifecycleEvent>) {
        upstream.collect(
            PlayerLifecycleCollector(
                collector = collector,
                viewModel = viewModel
            )
        )
    }
}
