/*
 * Resends the verification mail to the current address and returns without a call if no address is
 * set yet. A failure goes to handleError with false, and a success is posted as a
 * ResendEmailResult.
 */
package com.bravolor.mobile.layout.onboarding

import com.bravolor.utils.Result

suspend fun resendVerificationEmail(viewModel: OnBoardingEmailVerificationViewModel) {
    val email = viewModel.emailAddress.value ?: return
    val result = viewModel.authenticationManager.resendEmail(email)
    if (result is Result.Failure) {
        viewModel.handleError(
            result.error,
            false
        )
    }
    if (result is Result.Success) {
        viewModel.postEvent(
            ResendEmailState.ResendEmailResult(result.value)
        )
    }
}
