package com.bravolor.mobile.layout.home

import app.config.AppConfig
import app.domain.catalog.CardDisplayStyle
import app.domain.catalog.ContentShelf
import app.model2.RecentlyWatchedItem

/** A "see more" shelf as the home rows name it: its query URL, title, item count and display style. */
internal fun ContentShelf(
    queryUrl: String? = null,
    title: String,
    itemCount: Int,
    displayStyle: CardDisplayStyle
) = ContentShelf(searchUrl = queryUrl, title = title, pageLimit = itemCount, viewType = displayStyle)

/** The watched video's reference id. */
internal val RecentlyWatchedItem.referenceId get() = videoId

/** The playback account, whose id is the policy key the Brightcove calls send. */
internal val AppConfig.PlaybackApi.account get() = headers
internal val AppConfig.PlaybackApi.Headers.accountId get() = policyKey
