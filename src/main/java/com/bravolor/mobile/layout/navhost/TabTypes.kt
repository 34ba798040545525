package com.bravolor.mobile.layout.navhost

/**
 * The CMS page type ids (menu item action metadata typeId) that decide a bottom tab's graph.
 * SeamlessWelcome is the live-TV page: its tab opens the live player instead of a graph.
 */
object TabTypes {
    const val Home = "Home"
    const val Favorites = "Favorites"
    const val Collection = "Collection"
    const val Explore = "Explore"
    const val WebViewDeepLink = "WebViewDeepLink"
    const val SeamlessWelcome = "LiveTv"
}
