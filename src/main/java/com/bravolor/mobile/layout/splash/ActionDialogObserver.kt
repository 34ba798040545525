/*
 * Shows a fullscreen dialog when the app version is not allowed. The error title and description
 * come from the emitted version info, and `UrlOpenAction` is wired to the info's market URL. The
 * dialog is added into the splash screen's block container.
 */
package com.bravolor.mobile.layout.splash

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import app.config.AppConfig
import dialogs.FullscreenDialog
import tv.sensical.android.R

class ActionDialogObserver<T>(private val fragment: SplashScreenFragment) : Observer<T> {
    override fun onChanged(event: T) {
        // Unchecked cast: every emitted value must be `AppVersionInfo`, or this throws
        // `ClassCastException`.
        event as AppConfig.AppVersionBlocking.AppVersionInfo
        val title = event.appVersionNotAllowedErrorTitle
        val description = event.appVersionNotAllowedErrorDescription
        val dialog = FullscreenDialog().apply {
            // Unlike the geo-block dialog, this sets "args_button" to true and attaches a listener
            // for the market URL.
            arguments = bundleOf(
                "args_title" to title,
                "args_message" to description,
                "args_button" to true,
            )
            listener = UrlOpenAction(
                event.appMarketUrl,
                fragment
            )
        }
        // `add` rather than `replace`, so each emission places another dialog in the container on
        // top of any already there.
        fragment.childFragmentManager.beginTransaction().apply {
            add(
                R.id.fcvBlocksContainer,
                dialog,
                null
            )
            commit()
        }
    }
}
