package com.bravolor.sensical.domain.control.usecases

import androidx.paging.g1_2
import app.config.Tile
import com.bravolor.utils.ApiError
import kotlinx.coroutines.withContext

/**
 * Runs wholly on dispatcher. A failure from either lookup is returned as is, so callers see the
 * first error.
 */
suspend operator fun GetPageContainersUseCase.invoke(params: GetPageContainersUseCase.Params): com.bravolor.utils.Result<ApiError, List<Tile>> = withContext(dispatcher) {
    val page = getEntryUseCase(params.pageId)

    when(page){
        is com.bravolor.utils.Result.Failure -> {
            com.bravolor.utils.Result.Failure(page.error)
        }
        is com.bravolor.utils.Result.Success -> {
            // The page lists its container ids per age group
            val tiles = when {
                // Checks run in order and the first match wins. An age matching none fails with
                // UnspecifiedError before any containers are fetched.
                g1_2.D(params.age) -> {
                    page.value.firstAgeGroupContainerIds
                }
                g1_2.E(params.age) -> {
                    page.value.secondAgeGroupContainerIds
                }
                g1_2.F(params.age) -> {
                    page.value.thirdAgeGroupContainerIds
                }
                else -> return@withContext com.bravolor.utils.Result.Failure(ApiError.UnspecifiedError)
            }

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
