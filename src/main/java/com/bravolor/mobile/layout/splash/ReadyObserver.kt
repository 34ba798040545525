/*
 * Observer of a nullable readiness flag that, on every change, passes the view model to
 * mergeSources on target.
 */
package com.bravolor.mobile.layout.splash

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class ReadyObserver(
    private val target: MediatorLiveData<Pair<Boolean, Boolean?>>,
    private val viewModel: SplashScreenViewModel
) : Observer<Boolean?> {

    override fun onChanged(isReady: Boolean?) {
        // The with block brings the companion's mergeSources extension into scope; isReady is
        // never read.
        with(SplashScreenViewModel) { target.mergeSources(viewModel) }
    }
}
