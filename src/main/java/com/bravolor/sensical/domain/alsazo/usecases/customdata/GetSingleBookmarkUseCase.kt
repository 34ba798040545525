/*
 * Holds an AlsazoRepository and a dispatcher defaulting to Dispatchers.IO; Params gives the uri
 * and the videoId.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import alsazo.AlsazoRepository

class GetSingleBookmarkUseCase(
    val repository: AlsazoRepository,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    data class Params(val uri: String, val videoId: String)
}
