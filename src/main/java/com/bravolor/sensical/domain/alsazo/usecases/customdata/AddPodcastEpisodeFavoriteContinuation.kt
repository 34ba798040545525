/*
 * Adds a podcast episode to the user's favorites, which are stored as custom data. It builds the
 * episode JSON once, then looks up existing favorites by reference id through getFavoriteVideos.
 * An empty lookup posts the body to the podcastsEpisodesFavorites sub-path, and a non-empty one
 * returns Success(false) without writing. A 404 failure writes a new podcastsEpisodesFavorites
 * array holding only this episode, and any other failure is returned unchanged.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.bravolor.utils.buildJson
import kotlinx.coroutines.withContext
import org.json.JSONArray

suspend operator fun AddPodcastEpisodeFavoriteUseCase.invoke(params: AddPodcastEpisodeFavoriteUseCase.Params): Result<ApiError, Boolean> =
	withContext(dispatcher) {
		val jsonPodcastEpisodeFavoriteBody = buildJson {
			put(params.id, "id")
			put(params.name, "name")
			put(params.thumbnail, "thumbnail")
			put(params.duration, "duration")
			put(params.referenceId, "reference_id")
			put(
				buildObject {
					put(params.episodeKeyArtHorizontal, "episode_key_art_horizontal")
					put(params.episodeKeyArtSquare, "episode_key_art_square")
					put(params.subtitle, "subtitle")
				},
				"custom_fields"
			)
		}
		// The lookup runs on the lookup use case's own dispatcher, nested inside this use case's
		// dispatcher.
		val getFavoriteResult = withContext(getFavoriteVideoUseCase.dispatcher) {
			val data = getFavoriteVideos(
				getFavoriteVideoUseCase,
				ReferenceIdUseCase.Params(
					params.uri,
					params.referenceId
				)
			)
			return@withContext data
		}
		when (getFavoriteResult) {
			is Result.Success -> {
				val result = getFavoriteResult.value
				// Only added when no favorite with this reference id exists yet
				if (result.isEmpty()) {
					val uriBuilder = StringBuilder()
					uriBuilder
						.append(params.uri)
						.append("/podcastsEpisodesFavorites")
					val newUri = uriBuilder.toString()
					val data = jsonPodcastEpisodeFavoriteBody

					// A failed write becomes Success(false), so callers get false instead of the
					// error.
					val added = when (val addResult = alsazoRepository.updateUserSettings(newUri, data)) {
						is Result.Success -> addResult.value
						is Result.Failure -> false
					}
					Result.Success(added)
				} else {
					Result.Success(false)
				}
			}

			is Result.Failure -> {
				// Only an AlsazoRequestError with code "404" is handled here; any other error type
				// gives a null code and takes the else branch.
				val errorCode = (getFavoriteResult.error as? ApiError.AlsazoRequestError)?.errorCode
				val is404 = errorCode == "404"
				if (is404) {
					val jsonObj = buildJson {
						put(
							JSONArray(arrayOf(jsonPodcastEpisodeFavoriteBody)),
							"podcastsEpisodesFavorites"
						)
					}

					alsazoRepository.updateUserSettings(params.uri, jsonObj)
				} else Result.Failure(getFavoriteResult.error)

			}
		}
	}
