package com.bravolor.mobile.layout.splash

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.config.AppConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Passes the app-version block on to the splash dialog source when the app has to update: the CMS
 * says so, or its minimum allowed version is above the running one (compared part by part, as numbers).
 */
class AppVersionStateObserver(
    private val target: MediatorLiveData<AppConfig.AppVersionBlocking.AppVersionInfo>,
    private val viewModel: SplashScreenViewModel
) : Observer<AppConfig.AppVersionBlocking.AppVersionInfo?>, KoinComponent {

    private val context: Context by inject()

    override fun onChanged(value: AppConfig.AppVersionBlocking.AppVersionInfo?) {
        if (value == null) return
        val running = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        if (value.hasToUpdate || isBelow(running, value.minimumAllowedAppVersion)) target.value = value
    }

    private fun isBelow(version: String, minimum: String): Boolean {
        val parts = version.split('.').map { it.toIntOrNull() ?: 0 }
        val minimumParts = minimum.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(parts.size, minimumParts.size)) {
            val difference = parts.getOrElse(i) { 0 } - minimumParts.getOrElse(i) { 0 }
            if (difference != 0) return difference < 0
        }
        return false
    }
}
