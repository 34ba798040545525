/*
 * Clears the current session, then tells the enclosing nav host to open the welcome guest screen,
 * passing the requested destination under the "destination" key.
 */
package com.bravolor.mobile.layout.content

import android.os.Bundle
import com.bravolor.mobile.layout.navhost.NavHostFragment
import tv.sensical.android.R

class NavigateToWelcomeGuest(
    private val fragment: ContentDetailsFragment,
    private val viewModel: ContentDetailsViewModel
) : (String) -> Unit {
    override fun invoke(destination: String) {
        viewModel.authenticationManager.clearSession()
        val hostFragment = fragment.parentFragment
        // The nav host is looked up from the parent fragment inside the fragment's scope; if none
        // is found, the session stays cleared but no navigation happens.
        with(fragment) { hostFragment.findNavHost(NavHostFragment::class.java) }?.let {
            it.navController.navigate(
                R.id.action_global_welcomeGuestFragment,
                Bundle().also { bundle -> bundle.putString("destination", destination) },
                null
            )
        }
    }
}
