package com.bravolor.sensical.domain.control.usecases

import config.ConfigRepository

/*
 * Control use-case holders that UseCaseModule registers: like ConfigCacheUseCase and its
 * siblings, each only holds the repository for its callers.
 */

class ConfigLoaderUseCase(val configRepository: ConfigRepository)

class ConfigProviderUseCase(val configRepository: ConfigRepository)

class ConfigReaderUseCase(val configRepository: ConfigRepository)

class ConfigStoreUseCase(val configRepository: ConfigRepository)

class GetControlConfigUseCase(val configRepository: ConfigRepository)

class GetControlSettingsUseCase(val configRepository: ConfigRepository)

class GetRouteUseCase(val configRepository: ConfigRepository)
