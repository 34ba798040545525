/*
 * Recomputes loginEnabled on every change, ignoring the emitted value and rereading both validity
 * flags; a flag never set counts as invalid.
 */
package com.bravolor.mobile.layout.login

import androidx.lifecycle.Observer

class FormValidityObserver(
    private val viewModel: LoginViewModel
) : Observer<Boolean> {
    override fun onChanged(ignored: Boolean) {
        val userValid = viewModel.isEmailValid.value == true
        val pwdValid = viewModel.isPasswordValid.value == true
        viewModel.loginEnabled.postValue(userValid && pwdValid)
    }
}
