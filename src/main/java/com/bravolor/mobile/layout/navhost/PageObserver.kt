package com.bravolor.mobile.layout.navhost

import androidx.lifecycle.f0_2

class PageObserver(
    private val viewModel: NavHostViewModel)
    : f0_2<String> {
    override fun d(t: String?) {
        // Forwards t even when it is null, and does nothing when pageLiveData is null.
        viewModel.pageLiveData?.j(t)
    }
}
