package com.bravolor.mobile.layout.parentalzone.contentfiltering

import androidx.lifecycle.Observer

class ProfileRefreshObserver(private val fragment: ContentFilteringProfileFragment): Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        // Stored under "isRefreshed" on the current back stack entry's saved state; skipped when
        // there is no current entry.
        fragment.navController.currentBackStackEntry?.savedStateHandle?.set("isRefreshed", t)
    }
}
