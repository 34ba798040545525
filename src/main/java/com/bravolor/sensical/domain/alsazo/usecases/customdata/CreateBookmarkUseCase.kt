/*
 * Holds the repository and dispatcher that the invoke extension for bookmarks uses; the dispatcher
 * defaults to Dispatchers.IO.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import alsazo.AlsazoRepository

/**
 * Create a bookmark within your Alsazo account
 */

class CreateBookmarkUseCase(
    val alsazoRepository: AlsazoRepository,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * uri prefixes the bookmarks_v2 path, while videoId and progress go into the JSON unchanged.
     */
    data class Params(val uri: String, val videoId: String, val progress: Long)
}
