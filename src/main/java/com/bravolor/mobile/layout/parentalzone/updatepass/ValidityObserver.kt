/*
 * Shows or clears the invalid-password error on the verify field as its validity flag changes.
 */
package com.bravolor.mobile.layout.parentalzone.updatepass

import androidx.lifecycle.Observer
import tv.sensical.android.R

class ValidityObserver(val fragment: UpdatePasswordFragment) : Observer<Boolean?> {

    override fun onChanged(t: Boolean?) {
            // Null counts as invalid, so an unset flag shows the error.
            if (t == true) {
                fragment.binding!!.etVerifyPassword.hideError()
            } else {
                fragment.binding!!.etVerifyPassword.showError(fragment.getString(R.string.password_invalid))
            }
    }

}
