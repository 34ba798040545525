package com.bravolor.mobile.layout.onboarding

/**
 * Listener that handles changes to the Pin input field in order to apply validation.
 */
class PinInputHandler(
    private val fragment: OnBoardingAccountFormFragment
) : (String) -> Unit {
    /**
     * Applies the pin validation to the view model.
     * @param arg The method argument
     */
    override fun invoke(arg: String) {
        // Only the length is checked, and it must be exactly 4. "123" and "12345" both fail.
        fragment.viewModel.run {
            confirmPassword = arg
            isPasswordValid.value = arg.length == 4
        }
    }
}
