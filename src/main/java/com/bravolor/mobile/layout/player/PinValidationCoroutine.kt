package com.bravolor.mobile.layout.player

import com.bravolor.utils.Result

suspend fun PinValidationCoroutine(viewModel: PlayerViewModel, pin: String) {
    // A wrong PIN drops to the minimized player. Only a verified PIN allows fullscreen.
    when (viewModel.authenticationManager.run {
        verifyPin(pin)
    }) {
        is Result.Failure -> {
            viewModel.run { setState(PlayerState.Minimized.INSTANCE) }
        }
        is Result.Success -> {
            viewModel.run { setState(PlayerState.Fullscreen.INSTANCE) }
        }
    }
}
