/*
 * Exposes LiveData values that theme a screen by age group. They start as white colours, a
 * packaged resource logo, an empty live-stream logo and square tiles, and applyAgeConfig replaces
 * all of them at once.
 */
package app.ui.ageconfig

import android.content.Context
import androidx.lifecycle.MutableLiveData as e0_2
import app.config.AppConfig

class AgeConfigViewModel(context: Context) {
    val toolbarPrimaryColor = e0_2<Int>(android.graphics.Color.WHITE)
    val swimlaneTitleColor = e0_2<Int>(android.graphics.Color.WHITE)
    val backgroundPrimaryColor = e0_2<Int>(android.graphics.Color.WHITE)
    val logoUri = e0_2<String>(
        "android.resource://" + context.packageName + "/2131231281"
    )

    val liveStreamLogoUri = e0_2<String>("")
    val tileRounded = e0_2<Boolean>(false)
    val ageConfig = e0_2<AppConfig.AgeGroupConfig.AgeConfig>()
    /**
     * Never changed by applyAgeConfig, so callers must set it themselves.
     */
    var configured = false

    /**
     * Applies an age configuration to the observable values.
     *
     * @param ageConfig The configuration to apply.
     */
    fun applyAgeConfig(ageConfig: AppConfig.AgeGroupConfig.AgeConfig) {
        // setValue must run on the main thread and notifies observers at once, so observers of
        // ageConfig may run before the colours below are updated.
        this.ageConfig.setValue(ageConfig)
        logoUri.setValue(ageConfig.logoUri)
        tileRounded.setValue(ageConfig.tileRounded)
        liveStreamLogoUri.setValue(ageConfig.liveStreamLogoUri)

        val colorScheme = ageConfig.colorScheme
        toolbarPrimaryColor.setValue(colorScheme.toolbarPrimary)
        backgroundPrimaryColor.setValue(colorScheme.backgroundPrimary)
        swimlaneTitleColor.setValue(colorScheme.swimlaneTitle)
    }
}
