/*
 * Defines the events the account-form screen sends to its handler: navigation, a text dialog, and
 * data for the sync-history dialogs. AgeGroups is also a ScreenEvent subtype, but the handler only
 * reads it inside CreateSyncRecentlyWatchedHistoryDialogs and ignores it when it is sent on its
 * own.
 */
package com.bravolor.mobile.layout.onboarding

import profile.Profile

sealed class ScreenEvent {
    data class ShowNextScreen(
        val isEmailVerificationRequired: Boolean
    ) : ScreenEvent()

    data class CreateSyncRecentlyWatchedHistoryDialogs(
        val ctaNo: String,
        val ctaYes: String,
        val title: String,
        val description: String,
        val ageGroups: List<AgeGroups>,
        val profiles: List<Profile>
    ) : ScreenEvent()

    data class ShowTextDialog(val textContent: Pair<String, String>) : ScreenEvent()

    data class AgeGroups(
        val ageGroupRange: String,
        val assetsWatched: Int,
        val bookmarksStored: Int
    ) : ScreenEvent()
}
