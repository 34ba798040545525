/*
 * When a swipe settles on a page, seeks the player to that index, records a swipe tracking event
 * and returns the index as the result.
 */
package com.bravolor.mobile.layout.tiktok

import analytics3.TrackingEvent
import player.PageSettledEvent
import player.PageSettledResult

class PageSettledHandler(private val viewModel: TiktokViewModel) {
    suspend operator fun invoke(event: PageSettledEvent): PageSettledResult {
        // Throws if the view model holds no player yet.
        val appPlayer = requireNotNull(viewModel.state.value.appPlayer)
        appPlayer.seekToItem(event.index)
        viewModel.trackEvent(TrackingEvent.PageInteractionEvent.Swipe, null)
        return PageSettledResult(event.index)
    }
}
