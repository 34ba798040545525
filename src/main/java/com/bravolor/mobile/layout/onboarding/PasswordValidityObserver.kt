/*
 * Turns each password validity update into the second input's error state: true hides the error
 * and false shows the invalid-password message.
 */
package com.bravolor.mobile.layout.onboarding

import androidx.lifecycle.Observer
import app.databinding2.OnboardingBaseBinding
import tv.sensical.android.R

class PasswordValidityObserver(val fragment: OnBoardingAccountFormFragment) : Observer<Boolean> {
    override fun onChanged(isValid: Boolean) {
        // The binding is force-unwrapped, so updates must arrive only while the fragment's view
        // exists.
        if (isValid) {
            (fragment.binding!! as OnboardingBaseBinding).secondInput.hideError()
        } else {
            (fragment.binding!! as OnboardingBaseBinding).secondInput.showError(
                fragment.getString(R.string.password_invalid)
            )
        }
    }
}
