package com.bravolor.mobile.layout.splash

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.config.AppConfig

/** Passes the app-version block on to the splash dialog source when the CMS says the app has to update. */
class AppVersionStateObserver(
    private val target: MediatorLiveData<AppConfig.AppVersionBlocking.AppVersionInfo>,
    private val viewModel: SplashScreenViewModel
) : Observer<AppConfig.AppVersionBlocking.AppVersionInfo?> {
    override fun onChanged(value: AppConfig.AppVersionBlocking.AppVersionInfo?) {
        if (value?.hasToUpdate == true) target.value = value
    }
}
