/*
 * Reacts to forgot-password state events on the fragment. Submitting clears focus from the e-mail
 * field, the initial state navigates back, and a submitted state shows a confirmation dialog
 * naming the entered e-mail. Other states are ignored.
 */
package com.bravolor.mobile.layout.forgotpass

import com.bravolor.common.ui.dialog.ConfirmDialogFragment
import app.databinding2.ForgotPassBaseBinding
import tv.sensical.android.R

class ForgotPassEventHandler(private val fragment: SensicalForgotPassFragment) : (ForgotPassState) -> Unit {
    override fun invoke(it: ForgotPassState) {
        if (it is ForgotPassState.SubmittingState) {
            fragment.apply {
                (binding as ForgotPassBaseBinding).inputField.clearFocus()
            }
        } else if (it is ForgotPassState.InitialState) {
            fragment.navController.navigateUp()
        } else if (it is ForgotPassState.SubmittedState) {
            fragment.apply {
                val builder = ConfirmDialogFragment.DialogBuilder().apply {
                    title = getString(R.string.reset_dialog_title)
                    // The address is read from the input field when the dialog is built, so the
                    // message shows whatever the field holds at that moment.
                    message = resources.getString(R.string.reset_dialog_message, (binding as ForgotPassBaseBinding).inputField.etField.text)
                }
                ConfirmDialogFragment.DialogFactory.create(builder)
                    .show(requireActivity().supportFragmentManager, getString(R.string.error_dialog_tag))
            }
        }
    }
}
