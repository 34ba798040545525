/*
 * Deletes the showsFavorites entries under params.uri whose id equals params.showId on the
 * dispatcher, and returns the repository's result typed as Any.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import kotlinx.coroutines.withContext

suspend operator fun RemoveShowFavoriteUseCase.invoke(params: RemoveShowFavoriteUseCase.Params): Any =
    withContext(dispatcher) {
        alsazoRepository.deleteCustomData(
            "${params.uri}/showsFavorites",
            null,
            "id eq \"${params.showId}\""
        )
    }
