/*
 * Fetches the app metadata, downloads the page at its terms of service URL and sends it to the
 * account form as a titled text dialog. If the metadata call does not succeed, the action ends
 * without reporting anything.
 */
package com.bravolor.mobile.layout.onboarding

import com.bravolor.sensical.domain.http.usecases.GetStringFromUrlUseCase
import com.bravolor.utils.Result
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the terms of service page from the configured URL and asks the account form to show it.
 */
class OnTermsClickContinuation(
    private val viewModel: OnBoardingAccountFormViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val configResult = viewModel.getMetadataUseCase()
        if (configResult !is Result.Success) {
            return
        }
        val config = configResult.value
        val pageResult = viewModel.getStringFromUrlUseCase(
            GetStringFromUrlUseCase.Params(config.termsOfServiceUrl)
        )
        // A download failure goes to handleError with false; a result that is neither Success nor
        // Failure is ignored.
        if (pageResult is Result.Failure) {
            viewModel.handleError(pageResult.error, false)
        }
        if (pageResult is Result.Success) {
            // The dialog receives a pair of a fixed title and the downloaded text.
            viewModel.sendEvent(ScreenEvent.ShowTextDialog(Pair("Terms Of Service", pageResult.value)))
        }
    }
}
