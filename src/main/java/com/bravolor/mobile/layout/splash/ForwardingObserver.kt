/*
 * Observer that, whenever its source changes, copies the view model's current geoBlockState value
 * into the target MediatorLiveData.
 */
package com.bravolor.mobile.layout.splash

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.config.AppConfig

class ForwardingObserver(
    private val target: MediatorLiveData<AppConfig.GeoBlocking>,
    private val viewModel: SplashScreenViewModel
) : Observer<AppConfig.GeoBlocking?> {
    override fun onChanged(value: AppConfig.GeoBlocking?) {
        // The emitted value is ignored, so target always mirrors geoBlockState.
        target.value = viewModel.geoBlockState.value
    }
}
