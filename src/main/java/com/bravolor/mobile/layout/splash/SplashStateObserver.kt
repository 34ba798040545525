/*
 * On every `loggedIn` change, it ignores the emitted value and calls the `SplashScreenViewModel`
 * companion's `mergeSources` on the mediator with the view model.
 */
package com.bravolor.mobile.layout.splash

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class SplashStateObserver(
    private val liveData: MediatorLiveData<Pair<Boolean, Boolean?>>,
    private val viewModel: SplashScreenViewModel
) : Observer<Boolean?> {

    override fun onChanged(event: Boolean?) {
        with(SplashScreenViewModel) { liveData.mergeSources(viewModel) }
    }
}
