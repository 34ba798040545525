package com.bravolor.mobile.layout.parentalzone.profiles

import app.model2.GroupUser

/**
 * Represents the events related to profiles in the ProfilesFragment.
 *
 * This sealed class defines the possible events that can be derived from the interactions
 * within the profiles section of the app, including profile selection and the ability to add a new profile.
 */
sealed class ProfilesEvent {
    /**
     * Represents an event when a profile is clicked.
     *
     * @property profile The [GroupUser] that was clicked.
     */
    class ProfileClicked(val profile: GroupUser) : ProfilesEvent()

    /**
     * Represents an event when the 'Add Profile' action is clicked.
     */
    object AddProfileClicked : ProfilesEvent()
}
