package com.bravolor.mobile.layout.onboarding

import androidx.paging.g1_2

/**
 * Does nothing unless both kidsProfiles and userInfo have been loaded.
 */
suspend fun OnBoardingAccountFormViewModel.onNextButtonCoroutine() {
    kidsProfiles.value?.let { kidsProfiles ->
        val kidsList = kidsProfiles.map {
            // Keys are deduplicated and sorted as strings, so ["2","10","2"] becomes ["10","2"].
            // Each key must also parse with toInt below, or it throws.
            g1_2.f(it.id).toString()
        }.distinct().sorted()
        val ageGroups = kidsList.map { kid ->
            ScreenEvent.AgeGroups(
                onDefaultTitle = g1_2.g(kid.toInt()),
                onRecentlyWatchedMovieCount = customDataService.getHistoryVideos(kid).size,
                onRecentlyWatchedSeriesCount = customDataService.getHistorySeries(kid).size
            )
        }
        userInfo.value?.let {
            postEvent(
                ScreenEvent.CreateSyncRecentlyWatchedHistoryDialogs(
                    accountYesButtonText = it.ctaNo,
                    accountNoButtonText = it.ctaYes,
                    accountTitleImageUrl = it.title,
                    accountContentImageUrl = it.description,
                    kidsProfiles = ageGroups,
                    selectedProfiles = kidsProfiles
                )
            )
        }
    }
}
