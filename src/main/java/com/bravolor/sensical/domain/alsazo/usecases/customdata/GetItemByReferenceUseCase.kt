/*
 * Holds the repository, an IO dispatcher and a Params of a non-null uri and a reference id; this
 * class defines no fetch.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import repository.VindiciaRepository

class GetItemByReferenceUseCase(val alsazoRepository: VindiciaRepository) {

    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    data class Params(
        val uri: String,
        val referenceId: String
    )
}
