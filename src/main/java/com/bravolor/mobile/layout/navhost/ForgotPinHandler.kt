package com.bravolor.mobile.layout.navhost

import tv.sensical.android.R

/**
 * Wrapped in ActionHolder by NavEventObserver and set as the PIN dialog's forgot-PIN listener.
 */
class ForgotPinHandler(private val fragment: NavHostFragment) : () -> Unit {
    /**
     * Handle tapping the "forgot PIN" button in the PIN keypad view.
     * This will take the user to the forgot PIN screen.
     */
    override fun invoke() {
        // Hide the PIN entry dialog
        fragment.pinDialog?.dismiss()
        // Open the forgot PIN screen
        fragment.navController.navigate(R.id.action_global_ForgotPin, null, null)
    }
}
