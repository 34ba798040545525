package com.bravolor.mobile.layout.onboarding

import android.util.Patterns

/**
 * Listener that executes when input email field changes in order to perform validation.
 */
class EmailInputHandler(
    private val fragment: OnBoardingAccountFormFragment
) : (String) -> Unit {
    /**
     * Performs this operation on the given argument.
     *
     * @param arg the input argument
     */
    override fun invoke(arg: String) {
        // matches() tests the whole input against Patterns.EMAIL_ADDRESS, so text around a valid
        // address fails.
        fragment.viewModel.run {
            emailAddress = arg
            isFirstNameValid.value = Patterns.EMAIL_ADDRESS.matcher(arg).matches()
        }
    }

}
