/*
 * Carries a VindiciaRepository and a Default dispatcher; Params pairs a uri with a showId and, as
 * a data class, compares by value.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import repository.VindiciaRepository

class ShowFavoriteUseCase2(
    val alsazoRepository: VindiciaRepository
) {
    val dispatcher: CoroutineDispatcher = Dispatchers.Default

    data class Params(
        val uri: String,
        val showId: String,
    )
}
