package com.bravolor.sensical.domain.control.usecases

import app.config.NavigationItem
import app.config.PagedEntries
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import config.ConfigRepository

/**
 * The bottom-menu items of an age group: the age config's menu entry, then its menu items, each
 * with the entry of the page it opens. The first failure passes through unchanged.
 */
class GetGlobalMenuByAgeUseCase(
    private val getMetadataUseCase: GetMetadataUseCase,
    private val configRepository: ConfigRepository
) {
    data class Params(val age: Int)

    suspend operator fun invoke(params: Params): Result<ApiError, PagedEntries<NavigationItem>> {
        val config = when (val result = getMetadataUseCase()) {
            is Result.Failure -> return Result.Failure(result.error)
            is Result.Success -> result.value
        }
        val menuId = when (params.age) {
            in 2..4 -> config.ageGroupConfig.configurations2Up.menuEntryId
            in 5..7 -> config.ageGroupConfig.configurations5Up.menuEntryId
            in 8..10 -> config.ageGroupConfig.configurations8Up.menuEntryId
            else -> config.menuEntryId
        }
        val menu = when (val result = configRepository.getGlobalMenu(menuId)) {
            is Result.Failure -> return Result.Failure(result.error)
            is Result.Success -> result.value
        }
        return configRepository.getGlobalMenuItems(menu.entries.firstOrNull()?.menuItems ?: emptyList())
    }
}
