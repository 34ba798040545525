/*
 * Submits the view model's stored e-mail for password recovery, reporting failure through
 * handleError or emitting SubmittedState on success.
 */
package com.bravolor.mobile.layout.forgotpass

import com.bravolor.utils.Result

suspend inline fun SensicalForgotPassViewModel.recoverPasswordCoroutine() {
    val email = email

    val recovered = authenticationManager.recoverPassword(email)
    when (recovered) {
        is Result.Failure -> handleError(recovered.error, false)
        is Result.Success -> sendEvent(ForgotPassState.SubmittedState.instance)
    }
}
