/*
 * Runs three lookups in order: the metadata gives the onboarding entry id, and that entry's items
 * are the ids for the feature-entry request. Each step returns early with its error, so later
 * requests are not made after a failure.
 */
package com.bravolor.sensical.domain.control.usecases

import app.config.PagedEntries
import app.config.SubtitleTile
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import config.ConfigRepository

/**
 * The onboarding feature cards: the metadata's onboarding entry, then the feature entries it lists.
 * The first failure passes through unchanged.
 */
class GetFeatureFlagsUseCase(
    private val getMetadataUseCase: GetMetadataUseCase,
    private val getEntryUseCase: ConfigRepositoryUseCase2,
    private val configRepository: ConfigRepository
) {
    suspend operator fun invoke(): Result<ApiError, PagedEntries<SubtitleTile>> {
        val config = when (val result = getMetadataUseCase()) {
            is Result.Failure -> return Result.Failure(result.error)
            is Result.Success -> result.value
        }
        val entry = when (val result = getEntryUseCase(config.onboardingEntryId)) {
            is Result.Failure -> return Result.Failure(result.error)
            is Result.Success -> result.value
        }
        // The last result is returned as is, whether it is a Success or a Failure.
        return configRepository.getFeatureEntries(entry.items)
    }
}
