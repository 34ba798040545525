/*
 * Holds the injected custom-data repository and authentication manager used by the extension
 * functions in this package, and replaces the signed-in profile's bookmarks in memory.
 */
package com.bravolor.analytics.providers

import app.model2.Bookmark
import com.bravolor.alsazo.authentication.AuthenticationManager
import com.bravolor.alsazo.authentication.KidCustomDataRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AlsazoAnalytics : KoinComponent {
    val authService: KidCustomDataRepository by inject()
    val sessionManager: AuthenticationManager by inject()
    var pendingCount = 0

    /**
     * Does nothing without an active session; otherwise customData becomes a copy with only
     * bookmarks replaced, so other fields keep their values.
     */
    fun updateProfileItems(set: LinkedHashSet<Bookmark>) {
        val sessionData = sessionManager.sessionData.value
        if (sessionData != null) {
            val gUser = sessionData.profile
            val bookmark = gUser.customData
            gUser.customData = bookmark.copy(bookmarks = set)
        }
    }
}
