/*
 * Copies the three analytics ids (group, parent and user) from the remote-config no-registration
 * analytics block into the app config model of the same shape. NoRegistrationConfigMapper uses it
 * for its nested analytics field.
 */
package com.bravolor.sensical.data.control.mappers

import app.config.AppConfig as AppConfigModel
import app.remoteconfig.NetworkMetadata as AppConfig

object AnalyticsMapper : (AppConfig.AgeGroupConfig.AgeConfig.NoRegistrationConfig.Analytics) -> AppConfigModel.AgeGroupConfig.AgeConfig.NoRegistrationConfig.Analytics {
    override fun invoke(analytics: AppConfig.AgeGroupConfig.AgeConfig.NoRegistrationConfig.Analytics): AppConfigModel.AgeGroupConfig.AgeConfig.NoRegistrationConfig.Analytics {
        // Values are passed through unchanged, with no checks on format or presence.
        return AppConfigModel.AgeGroupConfig.AgeConfig.NoRegistrationConfig.Analytics(
            groupId = analytics.groupId,
            parentId = analytics.parentId,
            userId = analytics.userId
        )
    }
}
