/*
 * Bundles a repository, a ShowFavoriteUseCase and an IO dispatcher with a Params type of four
 * nullable show fields; this class defines no operation of its own.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import repository.VindiciaRepository

class BlockShowUseCase(val alsazoRepository: VindiciaRepository, val getBlockedShowUseCase: ShowFavoriteUseCase) {

    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    data class Params(
        val uri: String?,
        val showId: String?,
        val showName: String?,
        val showImage: String?
    )
}
