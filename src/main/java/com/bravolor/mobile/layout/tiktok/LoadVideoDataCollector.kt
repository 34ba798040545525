/*
 * Feeds each upstream list of grid items to the current player, if there is one, with the item and
 * page saved in the view model. It then clears the loading flag and emits the list downstream with
 * its start index.
 */
package com.bravolor.mobile.layout.tiktok

import kotlinx.coroutines.flow.FlowCollector
import player.LoadVideoDataResult
import player.PlayerState

class LoadVideoDataCollector(
    private val collector: FlowCollector<LoadVideoDataResult>, private val viewModel: TiktokViewModel
) : FlowCollector<List<VideoGridItem>> {

    override suspend fun emit(value: List<VideoGridItem>) {
        val appPlayer = viewModel.state.value.appPlayer
        appPlayer?.apply {
            // Both saved values are written by the release path in PlayerLifecycleFlatMapHandler,
            // and each is null until a release has happened.
            submitItems(
                items = value,
                currentPlayerState = viewModel.savedState.savedStateHandle.get<PlayerState>("player_state"),
                currentWindowIndex = viewModel.savedState.savedStateHandle.get<Int>("player_position")
            )
        }
        // Falls back to index 0 when there is no player or it has no pending item.
        val startPosition = appPlayer?.getPendingItem()?.currentMediaItemIndex ?: 0
        viewModel.isLoading.value = false
        collector.emit(LoadVideoDataResult(startPosition, value))
    }
}
