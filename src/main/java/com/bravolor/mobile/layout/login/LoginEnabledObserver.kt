/*
 * On any observed change, sets loginEnabled to true only when email and password are both valid.
 */
package com.bravolor.mobile.layout.login

class LoginEnabledObserver(private val viewModel: LoginViewModel) : androidx.lifecycle.Observer<Any?> {
    override fun onChanged(t: Any?) = viewModel.run {
        loginEnabled.postValue(isEmailValid.value == true && isPasswordValid.value == true)
    }
}
