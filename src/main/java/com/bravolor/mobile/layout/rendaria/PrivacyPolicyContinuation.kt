/*
 * Fetches the privacy policy text and passes it to the screen as a ShowPrivacyPolicy event; a
 * failure goes to handleError without a user message.
 */
package com.bravolor.mobile.layout.rendaria

import com.bravolor.sensical.domain.http.usecases.GetStringFromUrlUseCase
import com.bravolor.utils.Result

class PrivacyPolicyContinuation(private val viewModel: RendaRiaViewModel) {

    suspend fun run() {
        // sessionToken holds the privacyPolicyUrl that loadAccountMetadata stored.
        when (val result = viewModel.getStringFromUrlUseCase(GetStringFromUrlUseCase.Params(viewModel.sessionToken))) {
            is Result.Failure -> viewModel.handleError(result.error, showMessage = false)
            is Result.Success -> {
                viewModel.emitEvent(ScreenEvent.ShowPrivacyPolicy(result.value))
            }
        }
    }
}
