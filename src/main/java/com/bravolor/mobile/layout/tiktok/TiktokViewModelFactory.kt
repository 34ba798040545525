/*
 * Creates TiktokViewModel through the saved-state factory so the view model receives a
 * SavedStateHandle; that handle backs a state holder and, if a player state was saved, sets the
 * starting page.
 */
package com.bravolor.mobile.layout.tiktok

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.bravolor.tiktok.layout.viewmodel.ViewModelStateHolder
import player.PlayerState
import player.PlayerViewState

/**
 * Factory for creating [TiktokViewModel] with SavedStateHandle support.
 */
internal class TiktokViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val dependencies: TiktokDependencies
) : AbstractSavedStateViewModelFactory(owner, null) {

    /**
     * modelClass is not consulted: a TiktokViewModel is returned for any request, with the cast to
     * T unchecked.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        val stateHolder = ViewModelStateHolder(handle)
        val repository = dependencies.repository
        val playerFactory = dependencies.playerFactory
        val analyticsManager = dependencies.config
        // For a saved PlayerState with currentMediaItemIndex 3 the view starts on page 3; with
        // nothing stored under the key, it starts on page 0.
        val restoredPosition = handle.get<PlayerState>(KEY_PLAYER_STATE)?.currentMediaItemIndex ?: 0
        val initialState = PlayerViewState(page = restoredPosition)
        @Suppress("UNCHECKED_CAST")
        return TiktokViewModel(
            repository,
            playerFactory,
            stateHolder,
            analyticsManager,
            initialState
        ) as T
    }

    companion object {
        private const val KEY_PLAYER_STATE = "player_state"
    }
}
