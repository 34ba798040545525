/*
 * Carries the repository and the uri/videoId Params that DeleteBookmarkInvoke reads to build its
 * delete request.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import kotlinx.coroutines.Dispatchers
import repository.VindiciaRepository

class DeleteBookmarkUseCase(
    val alsazoRepository: VindiciaRepository
) {

    val dispatcher = Dispatchers.IO

    data class Params(val uri: String, val videoId: String)
}
