/*
 * Drives the update-password screen by masking three password fields behind a show/hide toggle and
 * validating each on every text change. It writes texts, per-field flags and the new-versus-verify
 * match into the view model, whose flags drive field errors. A result event shows a snackbar and,
 * on success, navigates up. Listeners are attached in initNavController, so the binding must
 * already exist there.
 */
package com.bravolor.mobile.layout.parentalzone.updatepass

import android.os.Bundle
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import app.databinding2.UpdatePasswordBinding
import com.bravolor.common.ui.view.SensicalEditText
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.mobile.layout.feature.FragmentValueObserver
import com.bravolor.mobile.layout.forgotpass.ValidityObserver as PasswordMatchObserver
import com.bravolor.utils.Event.EventObserver
import annotations.FragmentLayout
import tv.sensical.android.R

@FragmentLayout(R.layout.fragment_update_password)
class UpdatePasswordFragment :
    BaseViewModelFragment<UpdatePasswordBinding, UpdatePasswordViewModel>(UpdatePasswordViewModel::class) {

    override fun initNavController(savedInstanceState: Bundle?) {
        super.initNavController(savedInstanceState)
        setupPasswordField(binding!!.etOldPassword)
        setupPasswordField(binding!!.etNewPassword)
        setupPasswordField(binding!!.etVerifyPassword)

        // This field also has a validity listener. Matching is rechecked from both fields, so new
        // "Abcdefg1" against verify "Abcdefg" stays false until the verify field gets its last
        // digit.
        binding!!.etNewPassword.etField.s {
            viewModel.newPassword = it
            val confirmPassword =
                binding!!.etVerifyPassword.etField.text.toString()
            viewModel.passwordsMatch.value = it == confirmPassword
        }

        binding!!.etVerifyPassword.etField.s {
            val password = binding!!.etNewPassword.etField.text.toString()
            // newPassword is refreshed here too, so it follows the new field even when the verify
            // field was edited last.
            viewModel.newPassword = password
            viewModel.passwordsMatch.value = password == it
        }
    }

    override fun observeViewModel(viewModel: UpdatePasswordViewModel) {
        with(viewModel) {
            oldPasswordValid.observe(this@UpdatePasswordFragment) { valid ->
                if (valid) binding?.etOldPassword?.hideError() else binding?.etOldPassword?.showError(getString(R.string.password_invalid))
            }
            newPasswordValid.observe(this@UpdatePasswordFragment, FragmentValueObserver(this@UpdatePasswordFragment, 1))
            verifyPasswordValid.observe(this@UpdatePasswordFragment,
                ValidityObserver(this@UpdatePasswordFragment)
            )
            passwordsMatch.observe(this@UpdatePasswordFragment,
                PasswordMatchObserver(this@UpdatePasswordFragment, 1)
            )
            // Tied to viewLifecycleOwner, so this observer ends with the fragment's view.
            events.observe(viewLifecycleOwner, EventObserver { event ->
                if (event is UpdatePasswordState.UpdatePasswordSuccess) {
                    if (event.isSuccessful) {
                        showSnackBar(getString(R.string.success_update_password))
                        // Only success leaves the screen; on failure the user stays on the form to
                        // retry.
                        navController.navigateUp()
                    } else {
                        showSnackBar(getString(R.string.failed_update_password))
                    }
                }
            })
        }
    }

    private fun setupPasswordField(passwordField: SensicalEditText) = with(passwordField) {
        // The typeface is read before inputType changes and set back afterwards, so switching to a
        // password input type keeps the field's font.
        val typeface = etField.typeface

        etField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        etField.typeface = typeface
        etField.transformationMethod = PasswordTransformationMethod()
        ibEditTextAction.setOnClickListener {
            // A null transformation shows plain text, so each tap flips between masked and
            // visible. Resetting the selection moves the cursor back to the end.
            etField.transformationMethod =
                if (etField.transformationMethod == null) {
                    PasswordTransformationMethod()
                } else {
                    null
                }
            etField.setSelection(etField.length())
        }

        // At least 8 characters with a digit, a lower- and an upper-case letter and no whitespace
        etField.s { text ->
            when (id) {
                // The branch is chosen by the wrapper's id, since id resolves on passwordField
                // here. For example, "Passw0rd" matches, while "password1" fails for lack of an
                // upper-case letter.
                R.id.etVerifyPassword -> viewModel.verifyPasswordValid.value =
                    Regex("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=\\S+$).{8,}").matches(text)
                R.id.etNewPassword -> viewModel.newPasswordValid.value =
                    Regex("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=\\S+$).{8,}").matches(text)
                R.id.etOldPassword -> {
                    // Only the old field stores its text here; the new password is stored by the
                    // match listeners above.
                    viewModel.oldPassword = text
                    viewModel.oldPasswordValid.value =
                        Regex("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=\\S+$).{8,}").matches(text)
                }
            }
        }
    }
}

/**
 * The text-change helper the listeners above use: calls [action] with the field's text after each
 * change.
 */
private fun EditText.s(action: (String) -> Unit) = doAfterTextChanged { action(it.toString()) }
