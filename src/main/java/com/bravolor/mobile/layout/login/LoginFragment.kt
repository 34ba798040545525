/*
 * Sets up the login form and wires it to LoginViewModel. Each edit of the email or password field
 * stores the text in the view model and updates a validity flag; observers of those flags show or
 * clear field errors. State events go to LoginStateHandler for loading and navigation. The
 * password field is masked and gets a visibility toggle.
 */
package com.bravolor.mobile.layout.login

import android.os.Bundle
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import annotations.FragmentLayout
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.utils.Event
import app.databinding2.LoginBinding as FragmentLoginBinding
import analytics3.ScreenName
import tv.sensical.android.R
import viewmodel.BaseViewModel2

@FragmentLayout(layoutId = R.layout.fragment_login)
class LoginFragment: BaseViewModelFragment<FragmentLoginBinding, LoginViewModel>(LoginViewModel::class) {
    override fun getAnalyticsScreen() = ScreenName.SignIn

    override fun isTrackScreen() = false
override fun initNavController(bundle: Bundle?) {
    super.initNavController(bundle)
    (binding!! as FragmentLoginBinding).apply {
        passwordField.apply {
            etField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            // This must follow the inputType line, because the password input type switches the
            // field to a monospace typeface; copying the email field's typeface makes both fields
            // match.
            etField.typeface = emailField.etField.typeface
            etField.transformationMethod = PasswordTransformationMethod()
            ibEditTextAction.setOnClickListener(PasswordVisibilityToggleListener(this))
            // Runs after every edit, so the stored password and its validity track what is typed.
            s(etField) { this@LoginFragment.viewModel.run {
                this.password = it
                // Validity depends on length alone: 8 or more characters. For example, "abcdefgh"
                // is valid and "abc1234" (7 characters) is not.
                isPasswordValid.value = it.length >= 8
            } }
        }
        emailField.apply {
            etField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            s(etField) { this@LoginFragment.viewModel.run {
                this.email = it
                // Uses Android's built-in email pattern against the whole text. An empty field
                // fails, so it shows the error.
                isEmailValid.value = Patterns.EMAIL_ADDRESS.matcher(it).matches()
            } }
        }
    }
}

    override fun observeViewModel(viewModel: LoginViewModel) {
        (viewModel as LoginViewModel).run {
            stateEvent.observe(viewLifecycleOwner, Event.EventObserver(LoginStateHandler(this@LoginFragment)))
            isEmailValid.observe(this@LoginFragment, EmailValidObserver(this@LoginFragment))
            isPasswordValid.observe(this@LoginFragment, PasswordValidObserver(this@LoginFragment))
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

/** Calls action with the field's text after every change. */
private fun s(field: EditText, action: (String) -> Unit) = field.doAfterTextChanged { action(it.toString()) }
