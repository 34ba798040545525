package com.bravolor.alsazo.authentication

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model2.GroupUser

internal class CommonAuthenticationManager internal constructor() {
    /**
     * Loads only the user; profiles are not fetched here.
     */
    private fun CoroutineScope.createParentAccountCoroutine() =
        launch { getUser() }

    private fun CoroutineScope.loginCoroutine() =
            launch {
                // getKidsProfiles starts only after getUser returns, since both run in one
                // coroutine.
                getUser()
                getKidsProfiles()
            }

    // Loads the profile's custom data; null when none is returned.
    private suspend fun kidsProfilesCoroutine(profile: GroupUser): GroupUser? {
        val id = profile.id.toString()
        val fields = arrayListOf("birthdate", "parentalTimeLimit", "timeWatched", "bookmarks_v2")
    // If data is null, let is skipped and the function returns null.
    return customDataService.sendCustomData(id, fields).data?.let{
            // Mutates the passed profile in place and exits the function with it.
            return profile.apply { profile.customData = it }
        }
    }
}
