package com.bravolor.sensical.domain.control.usecases

import app.config.Tile
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import config.ConfigRepository

/** Loads one CMS entry (a page, a menu or a single entry) by id (the "get entry" use case). */
class ConfigRepositoryUseCase2(
    val configRepository: ConfigRepository
) {
    suspend operator fun invoke(id: String): Result<ApiError, Tile> = configRepository.getEntry(id)
}
