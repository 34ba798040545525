package com.bravolor.mobile.layout.navhost

import androidx.fragment.app.Fragment

/**
 * Fits the (Fragment) -> Unit callback type without reacting to it.
 */
class VisibleFragmentHandler(private val fragment: NavHostFragment) : (Fragment) -> Unit {
    override fun invoke(visibleFragment: Fragment) {
        // No action is taken for the visible fragment.
    }
}
