/*
 * Builds the recently-watched sync-up dialog event from the loaded child profiles, with one
 * summary per distinct age group in ascending order. Each summary carries counts of that group's
 * stored recently-watched items and bookmarks.
 */
package com.bravolor.mobile.layout.onboarding


suspend fun OnBoardingAccountFormViewModel.onNextButtonCoroutine() {
    // Nothing is posted until kidsProfiles has loaded. An empty list still yields a dialog with no
    // age groups.
    kidsProfiles.value?.let { kidsProfiles ->
        val kidsList = kidsProfiles.map {
            it.ageGroup
        }.distinct().sorted()
        val ageGroups = kidsList.map { kid ->
            ScreenEvent.AgeGroups(
                ageGroupRange = kid.toInt().toString(),
                assetsWatched = customDataService.readRecentlyWatched(kid).size,
                bookmarksStored = customDataService.readBookmarks(kid).size
            )
        }
        // Skipped while userInfo is unset, for example after a failed metadata load.
        userInfo.value?.let {
            postEvent(
                ScreenEvent.CreateSyncRecentlyWatchedHistoryDialogs(
                    ctaNo = it.ctaNo,
                    ctaYes = it.ctaYes,
                    title = it.title,
                    description = it.description,
                    ageGroups = ageGroups,
                    profiles = kidsProfiles
                )
            )
        }
    }
}
