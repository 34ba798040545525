/*
 * Pauses the current player for a pause event and returns the single pause result.
 */
package com.bravolor.mobile.layout.tiktok

import player.PauseVideoEvent
import player.PauseVideoResult

class PauseVideoHandler(private val viewModel: TiktokViewModel) {
    suspend operator fun invoke(event: PauseVideoEvent): PauseVideoResult {
        // Throws if the view model holds no player.
        val appPlayer = requireNotNull(viewModel.state.value.appPlayer)
        appPlayer.pause()
        return PauseVideoResult
    }
}
