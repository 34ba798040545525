package com.bravolor.mobile.layout.login

import databinding.FragmentLoginBinding
import tv.sensical.android.R

class PasswordValidObserver(private val fragment: LoginFragment) : androidx.lifecycle.Observer<Any?> {
    override fun onChanged(t: Any?) {
        // The value must be a Boolean. Null or any other type throws here.
        val isValid = t as Boolean
        if (isValid) {
            (fragment.binding!! as FragmentLoginBinding).run {
                etLoginPassword.showSuccess()
            }
        } else {
            (fragment.binding!! as FragmentLoginBinding).run {
                etLoginPassword.showError(fragment.getString(R.string.password_invalid))
            }
        }
    }
}
