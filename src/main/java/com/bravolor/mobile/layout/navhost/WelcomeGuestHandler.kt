package com.bravolor.mobile.layout.navhost

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import tv.sensical.android.R

class WelcomeGuestHandler(
    private val fragment: NavHostFragment,
    private val viewModel: NavHostViewModel
) : (String) -> Unit {
    /**
     * Handle the guest user returning to the welcome screen.
     *
     * @param[destination] The destination passed on to the welcome screen
     */
    override fun invoke(destination: String) {
        // Logs out before navigating, so the welcome screen opens without the guest session.
        // destination is passed on unchanged.
        viewModel.authenticationManager.clearSession()
        fragment.findNavController().navigate(
            R.id.action_global_welcomeGuestFragment,
            bundleOf("destination" to destination),
            null
        )
    }
}
