/*
 * Verifies the PIN and routes by the result. A verified PIN either resumes the blocked content or
 * skips, and any other result goes back.
 */
package com.bravolor.mobile.layout.navhost

import androidx.lifecycle.viewModelScope
import com.bravolor.utils.Result
import kotlinx.coroutines.launch

class VerifyPinCoroutine(
    private val viewModel: NavHostViewModel,
    private val pin: String
) {
	suspend fun run() {
		// A Failure or an unverified PIN posts Back and a verified PIN continues below.
		val verifyPinResult = viewModel.authenticationManager.verifyPin(pin)
		(verifyPinResult as? Result.Failure)?.also {
			viewModel.postEvent(NavEvent.Back)
		}
		if (verifyPinResult is Result.Success && !verifyPinResult.value) viewModel.postEvent(NavEvent.Back)
		if (verifyPinResult is Result.Success && verifyPinResult.value) {
			// While loading, a contentType of "video" (in any case) resumes the blocked video, and
			// any other value resumes the blocked show. Without a session nothing is launched.
			// Launching in viewModelScope lets run return before the continuation ends.
			if (viewModel.isLoading.value == true) {
				val errorMessage = viewModel.contentType.value
				val sessionData = viewModel.authenticationManager.sessionData.value
				if (errorMessage.equals("video", false)) {
					sessionData?.also {
						viewModel.viewModelScope.launch {
							viewModel.BlockVideoContinuation(it)
						}
					}
				} else {
					sessionData?.also {
						viewModel.viewModelScope.launch {
							viewModel.BlockShowContinuation(it)
						}
					}
				}
			} else {
				// A verified PIN while not loading posts Skip.
				viewModel.postEvent(NavEvent.Skip)
			}
		}
	}
}
