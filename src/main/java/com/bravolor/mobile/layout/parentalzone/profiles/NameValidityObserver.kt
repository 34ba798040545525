/*
 * Shows or hides the name-format error on the profile edit screen as a Boolean validity value
 * changes. It casts the fragment's binding to ProfileEditBinding, so the binding must be non-null
 * while this observer is active.
 */
package com.bravolor.mobile.layout.parentalzone.profiles

import androidx.lifecycle.Observer
import app.databinding2.ProfileEditBinding
import tv.sensical.android.R

internal class NameValidityObserver(private val profileDetailFragment: ProfileDetailFragment) :
    Observer<Boolean> {
    override fun onChanged(isValid: Boolean) {
        if (isValid) {
            (profileDetailFragment.binding!! as ProfileEditBinding).run {
                nameInput.hideError()
            }
        } else {
            (profileDetailFragment.binding!! as ProfileEditBinding).run {
                nameInput.showError(profileDetailFragment.getString(R.string.name_has_wrong_format))
            }
        }
    }
}
