package com.bravolor.mobile.layout.navhost

import androidx.lifecycle.Observer as f0_2

class PageObserver(
    private val viewModel: NavHostViewModel)
    : f0_2<String?> {
    override fun onChanged(t: String?) {
        // Forwards t even when it is null, and does nothing when pageLiveData is null.
        viewModel._selectedAvatarEventLiveData.postValue(t)
    }
}
