/*
 * Looks up videos by the ids in url through the search use case, with the partner id taken from
 * the playback config. A failure is passed to handleError. A non-empty success rebuilds the row
 * with cachedEntries first and the fetched videos after them.
 */
package com.bravolor.mobile.layout.home

import com.bravolor.sensical.domain.brightcove.usecases.GetSearchVideosUseCase
import com.bravolor.sensical.domain.media.models.VideoEntity
import com.bravolor.utils.Result
import app.config.PlaylistContent
import kotlin.jvm.internal.Ref
import app.model2.RecentlyWatchedItem

/**
 * Resolves the recently watched videos for [url] and updates the row with the cached
 * entries followed by the resolved ones.
 */
internal suspend fun HomeViewModel.populateRecentlyWatched(
    url: String,
    cachedEntries: List<VideoEntity>,
    limitedList: List<RecentlyWatchedItem>,
    addSeeMoreCard: Ref.BooleanRef,
    container: PlaylistContent
) {
    val params = GetSearchVideosUseCase.SearchParams(
        partnerExternalId = getPlaybackApi().getConfig().getPartnerExternalId(),
        ids = url
    )
    val response = searchVideosUseCase.invoke(params)
    // A failure leaves the row as it is.
    if (response is Result.Failure) {
        handleError(response.error, false)
    }

    if (response is Result.Success) {
        // An empty success also skips updateRow, so the row never gets cachedEntries alone from
        // here. With 2 cached and 3 fetched videos, updateRow gets 5 in that order.
        if (response.value.isNotEmpty()) {
            val updatedList = ArrayList<VideoEntity>()
            updatedList.addAll(cachedEntries)
            updatedList.addAll(response.value)
            // addSeeMoreCard is read from its Ref at this point.
            updateRow(
                cachedResultList = limitedList,
                videoIds = updatedList,
                addSeeMoreCard = addSeeMoreCard.element,
                container = container
            )
        }
    }
}
