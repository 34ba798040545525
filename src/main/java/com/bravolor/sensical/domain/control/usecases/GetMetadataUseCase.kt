package com.bravolor.sensical.domain.control.usecases

import app.config.AppConfig
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import config.ConfigRepository

/** Loads the app configuration (the CMS metadata), cached by the repository after the first success. */
class GetMetadataUseCase(
    private val configRepository: ConfigRepository
) {
    suspend operator fun invoke(): Result<ApiError, AppConfig> = configRepository.getMetadata()
}
