package com.bravolor.mobile.layout.tiktok

import kotlinx.coroutines.flow.FlowCollector
import player.PlayerLifecycleEvent

class PlayerLifecycleCollector(
    private val collector: FlowCollector<PlayerLifecycleEvent>,
    private val viewModel: TiktokViewModel,
) : FlowCollector<PlayerLifecycleEvent> {
    /**
     * A release that keeps state is dropped even when no player exists.
     */
    override suspend fun emit(value: PlayerLifecycleEvent) {
        // Drops an initialize when a player already exists and a release that keeps its state
        val filtered = (viewModel.state.value.appPlayer != null && value is PlayerLifecycleEvent.Initialize) || (value is PlayerLifecycleEvent.Release && value.keepState)
        if (!filtered) { collector.emit(value) }
    }
}
