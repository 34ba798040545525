package com.bravolor.mobile.layout.login

import androidx.lifecycle.f0_2

class FormValidityObserver(
    private val viewModel: LoginViewModel
) : f0_2<Boolean> {
    /**
     * The argument is ignored. Both flags are re-read, and null counts as invalid.
     */
    override fun d(ignored: Boolean?) {
        val userValid = viewModel.usernameValid.d() == true
        val pwdValid = viewModel.passwordValid.d() == true
        viewModel.loginEnabled.j(userValid && pwdValid)
    }
}
