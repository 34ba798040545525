package com.bravolor.mobile.layout.navhost

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PinSubmitHandler(private val fragment: NavHostFragment) : (String) -> Unit {
    /**
     * Handle the PIN entry dialog submitting the entered PIN.
     * Verification will happen in the NavHostViewModel.
     *
     * @param[code] the PIN entered by the user
     */
    override fun invoke(code: String) {
        val viewModel = fragment.viewModel as NavHostViewModel
        // Verification is launched, not awaited, so the dialog below is dismissed before pinVerify
        // finishes.
        viewModel.viewModelScope.launch { viewModel.pinVerify(code) }
        // Hide the PIN entry dialog
        fragment.pinDialog?.dismiss()
    }
}
