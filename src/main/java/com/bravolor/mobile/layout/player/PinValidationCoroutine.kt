package com.bravolor.mobile.layout.player

import com.bravolor.utils.Result

suspend fun PinValidationCoroutine(viewModel: PlayerViewModel, pin: String) {
    // A wrong PIN drops to the minimized player. Only a verified PIN allows fullscreen.
    when (viewModel.authenticationManager.run {
        verifyPin(pin)
    }) {
        is Result.Failure -> {
            viewModel.run { emitState(PlayerState.Minimized) }
        }
        is Result.Success -> {
            viewModel.run { emitState(PlayerState.Fullscreen) }
        }
    }
}
