package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.bravolor.utils.buildJson as json
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import repository.VindiciaRepository

/**
 * Adds a favorite channel to the user.
 * If the favorites array does not exist yet, it is created together with the channel;
 * otherwise the channel is only posted when the user has no favorite channel yet.
 */
class AddChannelFavoriteUseCase constructor(
    private val alsazoRepository: VindiciaRepository,
    private val getFavoriteChannelUseCase: ChannelUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    data class Params(
        val uri: String,
        val channelId: String,
        val channelName: String,
        val channelImage: String
    )

    suspend operator fun invoke(params: Params): Result<ApiError, Boolean> = withContext(dispatcher) {
        /**
         * This channel object is used on both post paths: wrapped in a new array on 404, or posted
         * alone.
         */
        val channelToFavoriteJson = json {
            put(params.channelId, "id")
            put(params.channelName, "name")
            put(params.channelImage, "image_path")
        }

        /**
         * The lookup result picks the path. A 404 creates the array, an empty set posts the
         * channel, and a non-empty set posts nothing.
         */
        when (val response = getFavoriteChannelUseCase(
            ChannelUseCase.Params(params.uri, params.channelId)
        )) {
            is Result.Failure -> {
                when (val error: ApiError = response.error) {
                    is ApiError.AlsazoRequestError -> {
                        // Only a 404 request error leads to a post. Any other code or error type
                        // is returned as a failure.
                        if (error.errorCode == "404") {
                            // The JsonArray does not exist yet, a dedicated request has to be made
                            alsazoRepository.updateUserSettings(
                                uri = params.uri,
                                body = json {
                                    // Create the JsonArray with the correct field name
                                    put(JSONArray(arrayOf(channelToFavoriteJson)), "topicsFavorites")
                                }
                            )
                        } else {
                            Result.Failure(
                                error = response.error
                            )
                        }
                    }

                    else -> {
                        Result.Failure(
                            error = response.error
                        )
                    }
                }
            }

            is Result.Success -> {

                val favoriteChannelSet = response.value

                // A non-empty set skips the post and returns Success(false). So false means either
                // nothing was posted or the post failed.
                if (favoriteChannelSet.isEmpty()) {
                    // There were no favorite channels yet, the channel is posted on its own
                    val postResult = alsazoRepository.updateUserSettings(
                        uri = "${params.uri}/topicsFavorites",
                        body = channelToFavoriteJson
                    )
                    // A failed post is turned into Success(false), so Failure comes only from the
                    // lookup.
                    Result.Success(
                        value = when (postResult) {
                            is Result.Success -> postResult.value
                            else -> false
                        }
                    )
                } else {
                    Result.Success(
                        value = false
                    )
                }
            }
        }
    }
}
