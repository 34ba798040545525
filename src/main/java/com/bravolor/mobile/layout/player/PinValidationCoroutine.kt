/*
 * Checks a PIN and sets the player state from the result.
 */
package com.bravolor.mobile.layout.player

import com.bravolor.utils.Result

suspend fun PinValidationCoroutine(viewModel: PlayerViewModel, pin: String) {
    when (val result = viewModel.authenticationManager.run {
        verifyPin(pin)
    }) {
        is Result.Failure -> {
            // Only a successful check that returns true enters fullscreen; a failed call or a
            // false result minimizes the player.
            viewModel.run { setState(PlayerState.Minimized.INSTANCE) }
        }
        is Result.Success -> {
            viewModel.run { setState(if (result.value) PlayerState.Fullscreen.INSTANCE else PlayerState.Minimized.INSTANCE) }
        }
    }
}
