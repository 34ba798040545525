/*
 * Fetches the user's video favorites whose reference_id equals the given one from the
 * videoFavorites sub-path, and uses Gson to map the returned JSON array to VideoEntity objects.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.sensical.domain.media.models.VideoEntity
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.google.gson.Gson
import org.json.JSONArray

internal suspend fun getFavoriteVideos(superClass: ReferenceIdUseCase,params: ReferenceIdUseCase.Params): Result<ApiError, Set<VideoEntity>> {
	val filter = "reference_id eq \"${params.referenceId}\""
	val uri =buildString {
		append(params.uri)
		append("/videoFavorites")
	}

	val result = superClass.alsazoRepository.getArrayCustomData(uri, null, filter)
	return when (result) {
		is Result.Success -> {
			val jsonArray = result.value
			val gson = Gson()
			val array =
				gson.fromJson(jsonArray.toString(), Array<VideoEntity>::class.java)
			// Entries that are equal under VideoEntity's equals collapse into one. An empty array
			// gives an empty set, which the add-favorite flow reads as meaning no match exists
			// yet.
			return Result.Success(array.toSet())
		}

		is Result.Failure -> Result.Failure(result.error)
	}
}
