/*
 * Loads a page's tiles on the use case's dispatcher by fetching the page entry, choosing its
 * container id list for the child's age band, then fetching those containers. A failure from
 * either fetch, or an age outside 2 to 10, ends the call with a Failure.
 */
package com.bravolor.sensical.domain.control.usecases

import app.config.Tile
import com.bravolor.utils.ApiError
import kotlinx.coroutines.withContext

internal suspend fun GetPageContainersUseCase.loadPageContainers(params: GetPageContainersUseCase.Params): com.bravolor.utils.Result<ApiError, List<Tile>> = withContext(dispatcher) {
    val page = getEntryUseCase(params.pageId)

    when(page){
        is com.bravolor.utils.Result.Failure -> {
            com.bravolor.utils.Result.Failure(page.error)
        }
        is com.bravolor.utils.Result.Success -> {
            // The page lists its container ids per age group
            val tiles = when {
                // Bands are inclusive and checked in order: age 6 takes container5Up, while ages 1
                // or 11 fall to the else branch.
                params.age in 2..4 -> {
                    page.value.container2Up
                }
                params.age in 5..7 -> {
                    page.value.container5Up
                }
                params.age in 8..10 -> {
                    page.value.container8Up
                }
                else -> return@withContext com.bravolor.utils.Result.Failure(ApiError.UnspecifiedError)
            }

            // Only reached with a valid band; the second lookup's error also passes through
            // unchanged.
            when(val containers = getContainerUseCase(tiles)){
                is com.bravolor.utils.Result.Failure -> {
                    com.bravolor.utils.Result.Failure(containers.error)
                }
                is com.bravolor.utils.Result.Success -> {
                    com.bravolor.utils.Result.Success(containers.value.entries)
                }
            }
        }
    }
}
