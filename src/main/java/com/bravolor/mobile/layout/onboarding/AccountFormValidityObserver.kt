/*
 * Recomputes whole-form validity whenever an observed input changes, ignoring the delivered value
 * and posting true only when all four flags read exactly true, so unset flags count as invalid.
 */
package com.bravolor.mobile.layout.onboarding

import androidx.lifecycle.Observer

class AccountFormValidityObserver(private val viewModel: OnBoardingAccountFormViewModel) :
    Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        viewModel.isFormValid.postValue(
            viewModel.isFirstNameValid.value == true &&
                    viewModel.isLastNameValid.value == true &&
                    viewModel.isPasswordValid.value == true &&
                    viewModel.isPrivacyAccepted.value == true
        )
    }
}
