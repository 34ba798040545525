package com.bravolor.mobile.layout.onboarding

/**
 * Listener that executes when password input changes to validate password.
 */
class PasswordInputHandler(
    private val fragment: OnBoardingAccountFormFragment
) : (String) -> Unit {
    /**
     * Performs this operation on the given argument.
     *
     * @param arg the input argument
     */
    override fun invoke(arg: String) {
        // The whole string must match. It needs a digit, a lowercase letter, an uppercase letter,
        // no whitespace and at least 8 characters. "Abcdefg1" passes and "abcdefg1" fails.
        fragment.viewModel.run {
            password = arg
            isLastNameValid.value =
                "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=\\S+\$).{8,}"
                    .toRegex()
                    .matches(arg)
        }
    }
}
