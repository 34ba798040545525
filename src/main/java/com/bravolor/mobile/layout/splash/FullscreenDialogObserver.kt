/*
 * When the emitted geo-blocking state says the user is blocked, shows a fullscreen dialog with the
 * blocked title and description and "args_button" set to false. The dialog replaces whatever sits
 * in the block container.
 */
package com.bravolor.mobile.layout.splash

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import app.config.AppConfig
import dialogs.FullscreenDialog
import tv.sensical.android.R

class FullscreenDialogObserver<T>(private val fragment: SplashScreenFragment) : Observer<T> {
    override fun onChanged(event: T) {
        event as AppConfig.GeoBlocking
        // A not-blocked emission does nothing, so a dialog shown earlier stays in place.
        if (event.isGeoBlocked) {
            val title = event.geoBlockedTitle
            val description = event.geoBlockedDescription
            fragment.childFragmentManager.beginTransaction().apply {
                val dialog = FullscreenDialog().apply {
                    arguments = bundleOf(
                        "args_title" to title,
                        "args_message" to description,
                        "args_button" to false,
                    )
                }
                // `replace` removes whatever is already in the container, so repeated blocked
                // emissions leave a single dialog tagged "FullscreenDialog".
                replace(
                    R.id.fcvBlocksContainer,
                    dialog,
                    "FullscreenDialog"
                )
                commit()
            }
        }
    }
}
