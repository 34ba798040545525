package com.bravolor.mobile.layout.parentalzone.contentfiltering

import androidx.lifecycle.Observer

class ProfileRefreshObserver(private val fragment: ContentFilteringProfileFragment): Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        // Passed on under "isRefreshed" to the previous back stack entry's saved state (setting
        // the observed entry itself would re-trigger this observer); skipped when there is none.
        fragment.navController.previousBackStackEntry?.savedStateHandle?.set("isRefreshed", t)
    }
}
