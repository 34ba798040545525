package com.bravolor.sensical.domain.media.usecases

/**
 * Suspend function to get a topic by its ID.
 *
 * @param params The parameters containing the ID of the topic
 */
suspend fun GetTopicByIdUseCase.getTopicByIdSuspend(
    params: GetTopicByIdUseCase.Params
) = mediaRepository.getTopicById(params.id, null)
