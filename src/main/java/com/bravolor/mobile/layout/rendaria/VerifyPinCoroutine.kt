/*
 * Checks a PIN and, only when verification succeeds with true, navigates to adding a profile; a
 * failed check or a false result shows the keypad again.
 */
package com.bravolor.mobile.layout.rendaria

import com.bravolor.utils.Event
import com.bravolor.utils.Result

suspend fun verifyPinCoroutine(viewModel: RendaRiaViewModel, pinCode: String) {
    when (val result = viewModel.authenticationManager.verifyPin(pinCode)) {
        is Result.Failure -> {
            viewModel.emit(ScreenEvent.ShowKeypad)
        }
        is Result.Success -> {
            if (result.value) {
                // This branch sets a new Event on screenEvents directly, while the other branches
                // go through emit.
                viewModel.screenEvents.value = Event(ScreenEvent.NavigateAddProfile)
            } else {
                viewModel.emit(ScreenEvent.ShowKeypad)
            }
        }
    }
}
