package com.bravolor.mobile.layout.home

import com.bravolor.utils.Result

/**
 * Fetches the kid's blocked videos and shows, then copies them into blockedShows, blockedVideos
 * and the kid profile's custom data.
 */
internal suspend fun HomeViewModel.fetchBlockedContentData() {
    // Offline, or with no current kid, nothing is fetched and the blocked lists stay as they are.
    if (kidsManager.isOffline()) return

    val kid = kidsManager.currentKid.value ?: return

    val response = customDataRepository.sendCustomData(
        kid.profile.id.toString(),
        arrayListOf("videosBlocked", "showsBlocked")
    )
    if (response is Result.Success) {
        // Results are appended to the existing lists, while the profile's custom data is replaced.
        blockedShows.addAll(response.value.showsBlocked)
        blockedVideos.addAll(response.value.videosBlocked)
        kid.profile.customData = kid.profile.customData.copy(
            videosBlocked = response.value.videosBlocked,
            showsBlocked = response.value.showsBlocked
        )
    }
}
