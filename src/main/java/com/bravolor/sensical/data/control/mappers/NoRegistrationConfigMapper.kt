/*
 * Converts the no-registration block of an age config from remote config into the app config
 * model. The availability flag, name and three info texts are copied as they are, and the nested
 * analytics block is handed to AnalyticsMapper.
 */
package com.bravolor.sensical.data.control.mappers

import app.config.AppConfig as AppConfigModel
import app.remoteconfig.NetworkMetadata as AppConfig

object NoRegistrationConfigMapper : (AppConfig.AgeGroupConfig.AgeConfig.NoRegistrationConfig) -> AppConfigModel.AgeGroupConfig.AgeConfig.NoRegistrationConfig {
    override fun invoke(noRegistrationConfig: AppConfig.AgeGroupConfig.AgeConfig.NoRegistrationConfig): AppConfigModel.AgeGroupConfig.AgeConfig.NoRegistrationConfig {
        // AnalyticsMapper is called like a function because it is an object that implements the
        // function type.
        return AppConfigModel.AgeGroupConfig.AgeConfig.NoRegistrationConfig(
            availableForNonReg = noRegistrationConfig.availableForNonReg,
            info1 = noRegistrationConfig.info1,
            info2 = noRegistrationConfig.info2,
            info3 = noRegistrationConfig.info3,
            name = noRegistrationConfig.name,
            analytics = AnalyticsMapper(noRegistrationConfig.analytics)
        )
    }
}
