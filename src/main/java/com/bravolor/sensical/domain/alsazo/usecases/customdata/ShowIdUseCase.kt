/*
 * Holds a repository, a dispatcher that defaults to Dispatchers.IO, and Params pairing a uri with
 * an id.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import alsazo.AlsazoRepository

class ShowIdUseCase(
    val alsazoRepository: AlsazoRepository,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    data class Params(val uri: String, val id: String)
}
