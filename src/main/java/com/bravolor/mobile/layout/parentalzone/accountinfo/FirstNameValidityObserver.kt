/*
 * Recomputes submitEnabled when first-name validity changes: both names must be valid, and at
 * least one must differ from the stored name parts.
 */
package com.bravolor.mobile.layout.parentalzone.accountinfo

import androidx.lifecycle.Observer

class FirstNameValidityObserver(private val viewModel: FullNameViewModel) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        viewModel.submitEnabled.value = value == true && viewModel.lastNameValid.value == true &&
                (viewModel.firstName.value != viewModel.fullNameParts.value?.first ||
                viewModel.lastName.value != viewModel.fullNameParts.value?.second)
    }
}
