package com.bravolor.sensical.domain.media.usecases

import kotlinx.coroutines.Dispatchers
import media.MediaRepository

/**
 * Use case to get a topic by its ID.
 */
class GetTopicByIdUseCase(
    val mediaRepository: MediaRepository
) {

    private val dispatcher = Dispatchers.IO

    /**
     * getTopicByIdSuspend passes this id, with null as the second argument.
     */
    data class Params(
        val id: String
    )

}
