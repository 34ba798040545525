/*
 * Copies the fragment's fullscreen argument into the view model's cached flag.
 */
package com.bravolor.mobile.layout.player

import device.orFalse

class FullScreenFlagReader(
    private val fragment: PlayerFragment,
    private val viewModel: PlayerViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.run {
            // With no arguments at all the flag is false; with arguments that lack the key it is
            // true.
            cachedFlag = fragment.arguments?.getBoolean("IS_PLAYER_FULLSCREEN", true).orFalse()
        }
    }
}
