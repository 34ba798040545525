/*
 * Shows or hides a form field's error text when a validity LiveData changes, with kind choosing
 * the screen and field. A kind of 0 targets the forgot-password e-mail input, and any other value
 * targets the update-password verification field. The owner is cast to the matching fragment type,
 * so kind must agree with the fragment passed in.
 */
package com.bravolor.mobile.layout.forgotpass

import androidx.lifecycle.Observer
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.mobile.layout.parentalzone.updatepass.UpdatePasswordFragment
import app.databinding2.UpdatePasswordBinding
import app.databinding2.ForgotPassBaseBinding
import tv.sensical.android.R

// kind 0 serves the forgot-password screen, any other value the update-password screen
class ValidityObserver<Fragment : BaseViewModelFragment<*, *>>(val owner: Fragment, val kind: Int) : Observer<Boolean> {

    override fun onChanged(isValid: Boolean) = when (kind) {
        0 -> {
            owner as SensicalForgotPassFragment
            if (isValid)
                (owner.binding as ForgotPassBaseBinding).inputField.hideError()
            else
                (owner.binding as ForgotPassBaseBinding).inputField.showError(owner.getString(R.string.email_invalid))
        }
        else -> {
            owner as UpdatePasswordFragment
            // On this screen only the verify-password field shows the error, and it uses the
            // mismatch message.
            if (isValid)
                (owner.binding as UpdatePasswordBinding).etVerifyPassword.hideError()
            else
                (owner.binding as UpdatePasswordBinding).etVerifyPassword.showError(owner.getString(R.string.password_invalid_mismatched))
        }
    }

}
