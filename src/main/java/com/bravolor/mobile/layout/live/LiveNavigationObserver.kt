/*
 * On an Idle state, finds the nearest NavHostFragment from the fragment's child manager and
 * navigates from the main screen to the player. All other states are ignored.
 */
package com.bravolor.mobile.layout.live

import androidx.navigation.fragment.findNavController
import tv.sensical.android.R

class LiveNavigationObserver(private val fragment: LiveFragment): (LiveState) -> Unit {
    override fun invoke(state: LiveState) {
        when (state) {
            is LiveState.Idle -> {
                // If no host is found, nothing happens.
                fragment.findNavHostFragment(fragment.childFragmentManager)?.apply {
                    findNavController().navigate(
                        R.id.action_mainFragment_to_playerFragment,
                        null,
                        null)
                }
            }
            else -> {}
        }
    }

}
