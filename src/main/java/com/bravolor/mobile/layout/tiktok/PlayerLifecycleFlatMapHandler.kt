/*
 * Expands one lifecycle event into a flow that is emitted into the given collector. An initialize
 * forwards whatever the view model's player setup flow produces. A release saves the current item
 * and page, prepares the player and emits PlayerIdle.
 */
package com.bravolor.mobile.layout.tiktok

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import player.PlayerIdle
import player.PlayerLifecycleEvent

class PlayerLifecycleFlatMapHandler(
    private val viewModel: TiktokViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        event: PlayerLifecycleEvent
    ) {
        val subflow: Flow<Any?> = when (event) {
            is PlayerLifecycleEvent.Initialize -> viewModel.initPlayer()
            is PlayerLifecycleEvent.Release -> {
                // Throws if a release arrives while the view model holds no player.
                val appPlayer = requireNotNull(viewModel.state.value.appPlayer)
                val item = appPlayer.getCurrentItem()
                viewModel.apply {
                    // Stored so that LoadVideoDataCollector can restore this item and page when
                    // the next list of grid items arrives.
                    savedState.savedStateHandle["player_state"] = item
                    savedState.savedStateHandle["player_position"] = state.value.page
                }
                appPlayer.prepare()
                flowOf(PlayerIdle)
            }
        }
        collector.emitAll(subflow)
    }
}
