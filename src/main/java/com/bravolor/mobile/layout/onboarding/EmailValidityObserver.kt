/*
 * Turns each e-mail validity update into the first input's error state: true hides the error and
 * false shows the invalid-email message.
 */
package com.bravolor.mobile.layout.onboarding

import androidx.lifecycle.Observer
import app.databinding2.OnboardingBaseBinding
import tv.sensical.android.R

class EmailValidityObserver(val fragment: OnBoardingAccountFormFragment) : Observer<Boolean> {
    override fun onChanged(isValid: Boolean) {
        // The binding is force-unwrapped, so updates must arrive only while the fragment's view
        // exists.
        if (isValid) {
            (fragment.binding!! as OnboardingBaseBinding).firstInput.hideError()
        } else {
            (fragment.binding!! as OnboardingBaseBinding).firstInput.showError(
                fragment.getString(R.string.email_invalid)
            )
        }
    }
}
