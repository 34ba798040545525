/*
 * Acts as the mediator source observer for the new- and verify-password flags, recomputing overall
 * form validity on any change.
 */
package com.bravolor.mobile.layout.parentalzone.updatepass

import androidx.lifecycle.Observer

class FormValidityObserver(private val viewModel: UpdatePasswordViewModel) :
    Observer<Boolean?> {

    override fun onChanged(t: Boolean?) {
        // postValue hands the result to the main thread later; unset flags count as false.
        viewModel.formValid.postValue(
            viewModel.oldPasswordValid.value == true &&
                    viewModel.newPasswordValid.value == true &&
                    viewModel.verifyPasswordValid.value == true && viewModel.passwordsMatch.value == true
        )
    }
}
