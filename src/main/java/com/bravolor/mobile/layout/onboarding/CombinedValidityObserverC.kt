/*
 * Recalculates the combined form validity whenever the observed Boolean emits, reading all four
 * flags from the view model rather than the value.
 */
package com.bravolor.mobile.layout.onboarding

import androidx.lifecycle.Observer

class CombinedValidityObserverC(private val viewModel: OnBoardingAccountFormViewModel) :
    Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // Flags are read at callback time; any null or false flag yields false.
        viewModel.isFormValid.value =
            viewModel.isFirstNameValid.value == true
                    && viewModel.isPasswordValid.value == true
                    && viewModel.isLastNameValid.value == true
                    && viewModel.isPrivacyAccepted.value == true
    }
}
