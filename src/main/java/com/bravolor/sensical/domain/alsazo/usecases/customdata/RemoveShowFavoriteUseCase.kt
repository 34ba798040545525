/*
 * Holds the repository and dispatcher, Dispatchers.IO by default, for removing a show favorite.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import alsazo.AlsazoRepository

class RemoveShowFavoriteUseCase(
    val alsazoRepository: AlsazoRepository,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * showId is placed in quotes inside the id filter.
     */
    data class Params(val uri: String, val showId: String)
}
