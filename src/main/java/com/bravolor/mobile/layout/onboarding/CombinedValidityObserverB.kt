/*
 * Sets isFormValid on each observed change, ignoring the emitted value and checking first name,
 * password, last name and privacy acceptance.
 */
package com.bravolor.mobile.layout.onboarding

import androidx.lifecycle.Observer

class CombinedValidityObserverB(private val viewModel: OnBoardingAccountFormViewModel) :
    Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // A flag that was never set is null and makes the form invalid.
        viewModel.isFormValid.value =
            viewModel.isFirstNameValid.value == true
                    && viewModel.isPasswordValid.value == true
                    && viewModel.isLastNameValid.value == true
                    && viewModel.isPrivacyAccepted.value == true
    }
}
