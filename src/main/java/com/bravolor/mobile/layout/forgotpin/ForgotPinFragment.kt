/*
 * Runs a forgot-PIN screen. Each edit of the password field is copied into the view model's pin
 * and pinValid, and the fragment reacts to the states the view model posts. A successful password
 * check opens a PIN entry dialog whose value goes to updatePin. A successful update leaves the
 * screen and shows a confirmation dialog.
 */
package com.bravolor.mobile.layout.forgotpin

import android.os.Bundle
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.bravolor.common.ui.dialog.ActionHolder
import com.bravolor.common.ui.dialog.ConfirmDialogFragment
import com.bravolor.common.ui.dialog.CreatePinDialog2
import com.bravolor.common.ui.dialog.PinEntryDialog
import com.bravolor.common.ui.dialog.TextInputHolder
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.utils.Event
import app.databinding2.ForgotPinBaseBinding as FragmentForgotPinBinding
import annotations.FragmentLayout
import tv.sensical.android.R

@FragmentLayout(layoutId = R.layout.fragment_forgot_pin)
class ForgotPinFragment : BaseViewModelFragment<FragmentForgotPinBinding, ForgotPinViewModel>(
    ForgotPinViewModel::class
) {

    override fun isTrackScreen() = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // binding!! throws if the binding is null, so this relies on the base class having bound
        // the layout before onActivityCreated runs.
        with((binding!! as FragmentForgotPinBinding).passwordInput) {
            // Setting a password input type makes a TextView switch to a monospace typeface, so
            // the current typeface is saved first and restored two lines down.
            val typeface = etField.typeface
            etField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            etField.typeface = typeface
            // Text starts hidden. PasswordToggleListener treats a non-null transformation as
            // masked, so the first tap reveals the text.
            etField.transformationMethod = PasswordTransformationMethod()
            ibEditTextAction.setOnClickListener(PasswordToggleListener(this))
            // Passes every change of the field's text to the callback
            s(etField) { password ->
                viewModel.apply {
                    pin = password
                    // Eight or more characters count as valid: "abcdefg" gives false and
                    // "abcdefgh" gives true. The view model derives submitEnabled from this value.
                    pinValid.value = password.length >= 8
                }
            }
        }
    }

    override fun observeViewModel(viewModel: ForgotPinViewModel) {
        viewModel.events.observe(viewLifecycleOwner, Event.EventObserver<ForgotPinState> { state ->
            when (state) {
                is ForgotPinState.IdleState -> {
                    (binding!! as FragmentForgotPinBinding).passwordInput.clearFocus()
                }
                is ForgotPinState.ValidatePasswordState -> {
                    // A false result shows no dialog and leaves the screen as it is. Request
                    // failures go through handleError in the view model instead.
                    if (state.isSuccesful) {
                        val confirmPinDialog = PinEntryDialog.Factory.newInstance(
                            getString(R.string.parent_zone_pin_gate_title),
                            getString(R.string.forgot_pin_btn_confirm_subtitle),
                            null
                        )
                        // The entered PIN goes to updatePin, whose result comes back as
                        // UpdatePinState. The dialog is dismissed at once, without waiting for
                        // that result.
                        confirmPinDialog.pinCallbacks = TextInputHolder { pin ->
                            viewModel.updatePin(pin)
                            confirmPinDialog.dismiss()
                        }
                        // The dialog's action callback leaves the forgot-PIN screen.
                        confirmPinDialog.dialogCallbacks = ActionHolder {
                            navController.navigateUp()
                        }
                        confirmPinDialog.show(parentFragmentManager, CreatePinDialog2.TAG)
                    }
                }
                is ForgotPinState.UpdatePinState -> {
                    if (state.isSuccesful) {
                        // Navigates back first, then shows the confirmation dialog through
                        // parentFragmentManager. Its OK button has no listener, and the dialog is
                        // not cancellable.
                        navController.navigateUp()
                        ConfirmDialogFragment.DialogBuilder().apply {
                            title = getString(R.string.forgot_pin_dialog_title)
                            message = getString(R.string.forgot_pin_dialog_message)
                            positiveButton = ButtonBuilder(getString(R.string.ok)).apply {
                                listener = null
                            }
                            cancellable = false
                        }.run {
                            ConfirmDialogFragment.DialogFactory.create(this)
                        }.show(parentFragmentManager, "reset_tag")
                    }
                }
            }
        })
    }
}

/** Calls action with the field's text after every change. */
private fun s(field: EditText, action: (String) -> Unit) = field.doAfterTextChanged { action(it.toString()) }
