/*
 * Bundles an AlsazoRepository, a GetFavoriteShowUseCase and a dispatcher defaulting to
 * Dispatchers.IO; Params carries a uri plus the show's id, name, image and two Long dates.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import alsazo.AlsazoRepository

class FavoriteShowUseCase(
    val repository: AlsazoRepository,
    val getFavoriteShowUseCase: GetFavoriteShowUseCase,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    data class Params(val uri: String, val showId: String, val showName: String, val showImage: String, val showStartDate: Long, val showEndDate: Long)
}
