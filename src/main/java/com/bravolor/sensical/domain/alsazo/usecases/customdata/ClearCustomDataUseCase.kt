/*
 * Pairs a repository with an IO dispatcher and a Params type that carries only the target uri.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import repository.VindiciaRepository

class ClearCustomDataUseCase(val alsazoRepository: VindiciaRepository) {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    data class Params(val uri: String)
}
