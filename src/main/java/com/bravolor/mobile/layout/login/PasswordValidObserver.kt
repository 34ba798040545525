/*
 * Shows or hides the password field's error as password validity changes: true clears it, false
 * shows the invalid-password message.
 */
package com.bravolor.mobile.layout.login

import app.databinding2.LoginBinding as FragmentLoginBinding
import tv.sensical.android.R

class PasswordValidObserver(private val fragment: LoginFragment) : androidx.lifecycle.Observer<Any?> {
    override fun onChanged(t: Any?) {
        // The value must be a non-null Boolean and the binding must exist, or the cast and !!
        // throw.
        val isValid = t as Boolean
        if (isValid) {
            (fragment.binding!! as FragmentLoginBinding).run {
                passwordField.hideError()
            }
        } else {
            (fragment.binding!! as FragmentLoginBinding).run {
                passwordField.showError(fragment.getString(R.string.password_invalid))
            }
        }
    }
}
