/*
 * Holds a repository, an IO dispatcher and a Params pair of user uri and show id, and defines no
 * operations of its own.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import repository.VindiciaRepository

class ShowFavoriteUseCase(
    val alsazoRepository: VindiciaRepository
) {

    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    data class Params(val uri: String, val showId: String)
}
