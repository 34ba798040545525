/*
 * Re-derives the form's overall validity whenever the watched source emits, ignoring the emitted
 * value itself.
 */
package com.bravolor.mobile.layout.parentalzone.updatepass

import androidx.lifecycle.Observer

class FormValidityCombiner(private val viewModel: UpdatePasswordViewModel) :
    Observer<Boolean?> {

    override fun onChanged(t: Boolean?) {
        // Each flag must be exactly true, so a flag never set (null) keeps the form invalid.
        viewModel.formValid.postValue(
            viewModel.oldPasswordValid.value == true &&
                    viewModel.newPasswordValid.value == true &&
                    viewModel.verifyPasswordValid.value == true && viewModel.passwordsMatch.value == true
        )
    }
}
