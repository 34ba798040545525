/*
 * Navigates to the global welcome-guest destination and passes the received string as the
 * "destination" argument, with no nav options.
 */
package com.bravolor.mobile.layout.player

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import tv.sensical.android.R

class WelcomeGuestNavigator(private val fragment: PlayerFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        with(fragment.findNavController()) {
            val args = bundleOf(
                "destination" to it,
            )
            navigate(
                R.id.action_global_welcomeGuestFragment,
                args,
                null
            )
        }
    }
}
