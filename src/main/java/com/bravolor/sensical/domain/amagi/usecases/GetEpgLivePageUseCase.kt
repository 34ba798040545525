package com.bravolor.sensical.domain.amagi.usecases

import app.gateway.AmagiGateway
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

    /** The live-TV guide of page [Params.pageId] for the age group of [Params.age], with the current programme marked. */
    suspend operator fun invoke(params: Params) = loadEpgLivePage(params)
}
