/*
 * Fetches the recently watched items since the profile's time. When there are some and a pending
 * row exists, it either forces a full home reload or refreshes the focused row with those items.
 */
package com.bravolor.mobile.layout.home

import com.bravolor.sensical.data.alsazo.authorize.toAuthorizeTime
import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.ProfileState
import config.Row
import app.model2.RecentlyWatchedItem

class RecentlyWatchedCoroutine(private val viewModel: HomeViewModel, private val profileState: ProfileState) {
    suspend operator fun invoke() {
        val result: Result<Set<RecentlyWatchedItem>> = viewModel.customDataService.getRecentlyWatched(startTime = profileState.idLive.value.toAuthorizeTime().toString())
        val recentlyWatchedItems: Set<RecentlyWatchedItem>? = (result as? Result.Success)?.value
        if(recentlyWatchedItems?.isNotEmpty() == true) {
            val home: Row? = viewModel.pendingRow
            if(home != null)
                // With no focused row (-1), presenters are cleared and published, loading is
                // flagged and the home entries are fetched again.
                if(viewModel.focusedRowIndex == -1) {// force refresh
                    viewModel.rowPresenters.clear()
                    viewModel.presenterState.value = viewModel.rowPresenters
                    viewModel.loadingState.value = true
                    viewModel.fetchHomeEntries()
                }
            else
                recentlyWatchedItems.toList().distinctBy { item -> item.id }.let { components ->
                    viewModel.refreshFocusedRow(home, components)
                }
        }
    }
}
