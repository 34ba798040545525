/*
 * A click callback that wraps the clicked GroupUser in ProfileClicked and sends it through the
 * profiles ViewModel.
 */
package com.bravolor.mobile.layout.parentalzone.profiles

import app.model2.GroupUser

class OnProfileClickReference(
    private val receiver: ProfilesViewModel
) : (GroupUser) -> Unit {
    override fun invoke(profile: GroupUser) {

        // Launch profile edit screen
        receiver.sendEvent(ProfilesEvent.ProfileClicked(profile))
    }
}
