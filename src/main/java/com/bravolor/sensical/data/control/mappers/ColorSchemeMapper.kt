package com.bravolor.sensical.data.control.mappers

import android.content.Context
import android.graphics.Color
import app.config.AppConfig as AppConfigModel
import app.remoteconfig.NetworkMetadata as AppConfig

/**
 * The Context is held for the mapper's lifetime; each of the three colour fields is parsed from
 * its "#RRGGBB" text.
 */
class ColorSchemeMapper(
    private val context: Context
) : (AppConfig.AgeGroupConfig.AgeConfig.ColorScheme) -> AppConfigModel.AgeGroupConfig.AgeConfig.ColorScheme {
    override fun invoke(colorScheme: AppConfig.AgeGroupConfig.AgeConfig.ColorScheme): AppConfigModel.AgeGroupConfig.AgeConfig.ColorScheme {
        return AppConfigModel.AgeGroupConfig.AgeConfig.ColorScheme(
            backgroundPrimary = Color.parseColor(colorScheme.backgroundPrimary),
            swimlaneTitle = Color.parseColor(colorScheme.swimlaneTitle),
            toolbarPrimary = Color.parseColor(colorScheme.toolbarPrimary)
        )
    }
}
