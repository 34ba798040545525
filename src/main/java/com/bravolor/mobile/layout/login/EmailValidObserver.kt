/*
 * Shows or hides the email field's error as email validity changes: true clears it, false shows
 * the invalid-email message.
 */
package com.bravolor.mobile.layout.login

import androidx.lifecycle.Observer
import app.databinding2.LoginBinding as FragmentLoginBinding
import tv.sensical.android.R

class EmailValidObserver(private val fragment: LoginFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // The value must be a non-null Boolean and the binding must exist, or the cast and !!
        // throw.
        val isValid = t as Boolean
        if (isValid) {
            (fragment.binding!! as FragmentLoginBinding).run {
                emailField.hideError()
            }
        } else {
            (fragment.binding!! as FragmentLoginBinding).run {
                emailField.showError(fragment.getString(R.string.email_invalid))
            }
        }
    }
}
