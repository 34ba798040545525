package com.bravolor.sensical.domain.alsazo.usecases.customdata

import kotlinx.coroutines.withContext

/**
 * Deletes the showsBlocked entries whose id equals showId, on the dispatcher.
 */
suspend operator fun ShowFavoriteUseCase.invoke(
    params: ShowFavoriteUseCase.ShowFavoriteParams
): Any = withContext(dispatcher) {
    alsazoRepository.delete(
        "${params.uri}/showsBlocked",
        null,
        "id eq \"${params.showId}\""
    )
}
