package com.bravolor.sensical.domain.amagi.usecases

import amagi.AmagiGateway
import com.bravolor.sensical.domain.control.usecases.ConfigRepositoryUseCase2
import kotlinx.coroutines.Dispatchers

/**
 * Params carries the page id for the config lookup and the age that picks which EPG URL is
 * fetched.
 */
class GetEpgLivePageUseCase(
    val xmlRepository: AmagiGateway,
    val getEntryUseCase: ConfigRepositoryUseCase2
) {
    val dispatcher = Dispatchers.IO

    data class Params(
        val pageId: String,
        val age: Int
    )
}
