/*
 * Recomputes a form's submit-enabled flag whenever a watched validity LiveData changes, ignoring
 * the delivered value and reading the view model's current flags instead.
 */
package com.bravolor.mobile.layout.forgotpass

import androidx.lifecycle.Observer
import com.bravolor.mobile.layout.parentalzone.updatepass.UpdatePasswordViewModel
import viewmodel.BaseViewModel

// kind 0 serves the forgot-password form, any other value the update-password form
class ButtonEnabledObserver<ViewModel : BaseViewModel<*>>(val viewModel: ViewModel, val kind: Int) : Observer<Boolean> {

    override fun onChanged(value: Boolean) =
        when (kind) {
            // Kind must match the view model's type or the cast throws ClassCastException.
            0 -> {
                viewModel as SensicalForgotPassViewModel
                viewModel.canSubmit.value = (viewModel.emailValid.value == true)
            }
            else -> {
                viewModel as UpdatePasswordViewModel
                // Each flag is compared to true, so a null flag, such as one for a field not yet
                // validated, keeps formValid false.
                viewModel.formValid.value = (viewModel.oldPasswordValid.value == true &&
                        viewModel.newPasswordValid.value == true &&
                        viewModel.verifyPasswordValid.value == true &&
                        viewModel.passwordsMatch.value == true)
            }
        }

}
