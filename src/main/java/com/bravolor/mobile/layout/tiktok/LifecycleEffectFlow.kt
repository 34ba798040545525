/*
 * Turns lifecycle events into player lifecycle events: ON_START becomes Started, and ON_STOP
 * becomes Stopped, which carries whether the fragment's activity is changing configurations.
 */
package com.bravolor.mobile.layout.tiktok

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import player.PlayerLifecycleEvent

class LifecycleEffectFlow(
    private val upstream: Flow<Lifecycle.Event>,
    private val fragment: TiktokFragment,
) : Flow<PlayerLifecycleEvent> {

    override suspend fun collect(collector: FlowCollector<PlayerLifecycleEvent>) {
        upstream.collect(LifecycleEffectCollector(collector, fragment))
    }

    class LifecycleEffectCollector(
        private val downstream: FlowCollector<PlayerLifecycleEvent>,
        private val fragment: TiktokFragment,
    ) : FlowCollector<Lifecycle.Event> {
        override suspend fun emit(value: Lifecycle.Event) {
            // Upstream must deliver only ON_START and ON_STOP, such as the output of
            // LifecycleEventFlow; any other event throws IllegalStateException and ends the
            // collection.
            val effect = when (value) {
                Lifecycle.Event.ON_START ->
                    PlayerLifecycleEvent.Started

                Lifecycle.Event.ON_STOP ->
                    PlayerLifecycleEvent.Stopped(
                        fragment.requireActivity().isChangingConfigurations,
                    )

                else -> error("Unhandled event: $value")
            }
            downstream.emit(effect)
        }
    }


}
