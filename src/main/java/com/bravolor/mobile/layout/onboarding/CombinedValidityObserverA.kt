/*
 * Recomputes isFormValid from four validity flags of the view model whenever an observed Boolean
 * changes, ignoring the emitted value itself.
 */
package com.bravolor.mobile.layout.onboarding

import androidx.lifecycle.Observer

class CombinedValidityObserverA(private val viewModel: OnBoardingAccountFormViewModel) :
    Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // Each flag is compared with true, so a null flag counts as invalid.
        viewModel.isFormValid.value =
            viewModel.isFirstNameValid.value == true
                    && viewModel.isPasswordValid.value == true
                    && viewModel.isLastNameValid.value == true
                    && viewModel.isPrivacyAccepted.value == true
    }
}
