/*
 * Groups a repository, a dispatcher defaulting to IO, and uri and referenceId parameters; it
 * defines no operation on them.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import repository.VindiciaRepository

class ReferenceIdUseCase(
    val alsazoRepository: VindiciaRepository,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    data class Params(
        val uri: String,
        val referenceId: String
    )
}
