/*
 * Recomputes submitEnabled when last-name validity changes, using the same rule as the first-name
 * observer: both names valid, and at least one differing from the stored parts.
 */
package com.bravolor.mobile.layout.parentalzone.accountinfo

import androidx.lifecycle.Observer

class LastNameValidityObserver(private val viewModel: FullNameViewModel) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        viewModel.submitEnabled.value = viewModel.firstNameValid.value == true && value &&
                (viewModel.firstName.value != viewModel.fullNameParts.value?.first ||
                viewModel.lastName.value != viewModel.fullNameParts.value?.second)
    }
}
