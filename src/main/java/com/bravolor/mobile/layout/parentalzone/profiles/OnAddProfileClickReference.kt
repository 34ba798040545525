/*
 * A no-argument click callback that sends AddProfileClicked through the profiles ViewModel.
 */
package com.bravolor.mobile.layout.parentalzone.profiles

class OnAddProfileClickReference(
    private val receiver: ProfilesViewModel
) : () -> Unit {
    override fun invoke() {

        // Show add new profile screen
        receiver.sendEvent(ProfilesEvent.AddProfileClicked)
    }
}
