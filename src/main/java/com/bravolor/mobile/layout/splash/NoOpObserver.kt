/*
 * Observer of app version info that leaves its MediatorLiveData target and view model untouched
 * whenever the observed source emits.
 */
package com.bravolor.mobile.layout.splash

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.config.AppConfig

class NoOpObserver(
    private val target: MediatorLiveData<Boolean>,
    private val viewModel: SplashScreenViewModel
) : Observer<AppConfig.AppVersionBlocking.AppVersionInfo?> {
    override fun onChanged(value: AppConfig.AppVersionBlocking.AppVersionInfo?) {
        // Updates are ignored.
    }
}
