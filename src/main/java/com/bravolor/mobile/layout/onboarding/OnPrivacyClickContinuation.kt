/*
 * Fetches the app metadata, downloads the page at its privacy policy URL and sends the page text
 * to the age screen as a dialog event. If the metadata call does not succeed, the action ends
 * silently.
 */
package com.bravolor.mobile.layout.onboarding

import com.bravolor.sensical.domain.http.usecases.GetStringFromUrlUseCase
import com.bravolor.utils.Result
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the privacy policy page from the configured URL and asks the age screen to show it.
 */
class OnPrivacyClickContinuation(
    private val viewModel: OnBoardingVerifyAgeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val configResult = viewModel.getMetadataUseCase()
        if (configResult !is Result.Success) {
            return
        }
        val config = configResult.value
        val pageResult = viewModel.getStringFromUrlUseCase(
            GetStringFromUrlUseCase.Params(config.privacyPolicyUrl)
        )
        // Only a failed page download is reported, through handleError with false; any other
        // non-success result does nothing.
        if (pageResult is Result.Failure) {
            viewModel.handleError(pageResult.error, false)
        }
        if (pageResult is Result.Success) {
            viewModel.sendEvent(OnBoardingVerifyAgeEvent.ShowTextDialog(pageResult.value))
        }
    }
}
