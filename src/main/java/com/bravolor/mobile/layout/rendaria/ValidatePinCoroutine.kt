/*
 * Checks a PIN through the view model's authentication manager and emits a PinResult event,
 * reporting a failed check as false.
 */
package com.bravolor.mobile.layout.rendaria

import com.bravolor.utils.Result

suspend fun validatePinCoroutine(viewModel: RendaRiaViewModel, pinCode: String) {
    when (val result = viewModel.authenticationManager.verifyPin(pinCode)) {
        is Result.Failure -> {
            viewModel.emit(ScreenEvent.PinResult(false))
        }
        is Result.Success -> {
            viewModel.emit(ScreenEvent.PinResult(result.value))
        }
    }
}
