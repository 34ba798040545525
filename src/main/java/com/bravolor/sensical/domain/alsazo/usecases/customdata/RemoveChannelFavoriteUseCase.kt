/*
 * Removes a channel from the user's topicsFavorites on the IO dispatcher by deleting the entries
 * that match its id.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.VindiciaRepository

class RemoveChannelFavoriteUseCase(val alsazoRepository: VindiciaRepository) {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    data class Params(val uri: String, val channelId: String)

    suspend operator fun invoke(params: Params) =
        withContext(dispatcher) {
            /**
             * For example, channelId abc yields the filter id eq "abc" against
             * uri/topicsFavorites.
             */
            alsazoRepository.deleteCustomData(
                params.uri + "/topicsFavorites",
                null,
                "id eq \"${params.channelId}\""
            )
        }
}
