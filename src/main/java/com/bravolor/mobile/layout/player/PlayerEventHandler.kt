/*
 * Turns each `PlayerState` event into a UI action on the player fragment. A subscription prompt
 * pauses playback and shows the keypad dialog. Minimized resets that dialog's keypad, fullscreen
 * shows a non-cancelable time option dialog, and a deeplink stops playback and opens a content
 * dialog. `fragment.dialog` holds whichever dialog was shown last, so later events can dismiss or
 * reach it.
 */
package com.bravolor.mobile.layout.player

import com.bravolor.common.ui.dialog.PlayerDialogHolder
import com.bravolor.common.ui.dialog.TimeOptionDialog
import com.bravolor.common.ui.dialog.TimeOptionMobileDialog
import com.bravolor.common.ui.dialog.TimesUpKeypadDialog
import com.bravolor.common.ui.dialog.TimesUpKeypadDialog2 as TimesUpKeypadMobileDialog

class PlayerEventHandler(private val fragment: PlayerFragment) : (PlayerState) -> Unit {
    override fun invoke(event: PlayerState) {
        when (event) {
            is PlayerState.SubscriptionPrompt -> {
                fragment.playerHelper?.setPlaying(false)
                fragment.dialog?.dismiss()
                val timesUpDialog = TimesUpKeypadMobileDialog().apply {
                    // The confirm action gets both the navigation helper and this dialog, so
                    // confirming can navigate and also act on the dialog that raised it.
                    confirmAction = PlayerDialogHolder(
                        RendaRiaNavigation(fragment),
                        this
                    )
                    pinListener = fragment
                }
                timesUpDialog.show(fragment.childFragmentManager, TimesUpKeypadDialog.TAG)
                // Stored so the Minimized and Fullscreen branches can find this dialog later.
                fragment.dialog = timesUpDialog
            }

            is PlayerState.Minimized -> {
                (fragment.dialog as TimesUpKeypadDialog).apply {
                    keypadView.clearEntry()
                    showHint()
                }
            }

            is PlayerState.Fullscreen -> {
                fragment.dialog?.dismiss()
                fragment.dialog?.dismiss()
                val d = TimeOptionMobileDialog().apply {
                    // With cancelable off, back presses and outside taps cannot close the dialog;
                    // only its listener's actions move on.
                    isCancelable = false
                    listener = PlayerPlaybackListener(fragment)
                }
                d.show(fragment.childFragmentManager, TimeOptionDialog.TAG)
                fragment.dialog = d
            }

            is PlayerState.Deeplink -> {
                // `binding!!` throws if the fragment's view is already gone.
                with(fragment.binding!!.controlsView) {
                    player?.let {
                        it.setPlaying(false)
                        setFullScreen(false)
                    }
                }
                // When the content dialog needs the guest flow, it passes a destination string to
                // `WelcomeGuestNavigator`.
                fragment.showContentDialog(event.target, WelcomeGuestNavigator(fragment))
            }
        }
    }
}
