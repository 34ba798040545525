/*
 * Navigates from the player fragment along its rendaRia action, with no arguments and with
 * navigation options built from EntryNavOptions.
 */
package com.bravolor.mobile.layout.player

import androidx.navigation.navOptions
import tv.sensical.android.R

class RendaRiaNavigation(private val fragment: PlayerFragment) : () -> Unit {

    override fun invoke() {
        fragment.navController.navigate(
            R.id.action_playerFragment_to_rendaRia,
            null,
            navOptions(EntryNavOptions)
        )
    }
}
