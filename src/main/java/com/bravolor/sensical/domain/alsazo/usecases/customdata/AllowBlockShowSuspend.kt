/*
 * Deletes the showsBlocked entries under params.uri whose id equals params.showId, running on the
 * use case's dispatcher.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import kotlinx.coroutines.withContext

suspend operator fun ShowFavoriteUseCase2.invoke(
    params: ShowFavoriteUseCase2.Params
): Any = withContext(dispatcher) {
    alsazoRepository.deleteCustomData(
        "${params.uri}/showsBlocked",
        null,
        "id eq \"${params.showId}\""
    )
}
