/*
 * The coroutine body started by loadGuestAgeGroups, which only runs loadControlMetadata.
 */
package com.bravolor.mobile.layout.welcome.guest

internal suspend fun WelcomeGuestViewModel.onSetupViewsContinuation() {
    loadControlMetadata()
}
