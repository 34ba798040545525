package com.bravolor.sensical.data.control.mappers

import android.content.Context
import androidx.navigation.fragment.a_2
import config.AppConfigModel
import remoteconfig.AppConfig

/**
 * The Context is held for the mapper's lifetime and passed to a_2.e for each of the three colour
 * fields.
 */
class ColorSchemeMapper(
    private val context: Context
) : (AppConfig.AgeGroupConfig.AgeConfig.ColorScheme) -> AppConfigModel.AgeGroupConfig.AgeConfig.ColorScheme {
    override fun invoke(colorScheme: AppConfig.AgeGroupConfig.AgeConfig.ColorScheme): AppConfigModel.AgeGroupConfig.AgeConfig.ColorScheme {
        return AppConfigModel.AgeGroupConfig.AgeConfig.ColorScheme(
            backgroundPrimary = a_2.e(context, colorScheme.backgroundPrimary),
            swimlaneTitle = a_2.e(context, colorScheme.swimlaneTitle),
            toolbarPrimary = a_2.e(context, colorScheme.toolbarPrimary)
        )
    }
}
