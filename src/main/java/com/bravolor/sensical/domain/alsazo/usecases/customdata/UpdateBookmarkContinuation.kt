/*
 * Saves a video's playback progress as a bookmark. The body comes from VideoProgressJson, the
 * target is the bookmarks_v2 sub-path, and a videoId filter is passed to setCustomData along with
 * the body.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.bravolor.utils.buildJson

suspend fun UpdateVideoProgressUseCase.updateBookmark(params: UpdateVideoProgressUseCase.Params): Result<ApiError, Boolean> {
	val json = buildJson(VideoProgressJson(videoId = params.videoId, progress = params.progress))
	val uri = buildString {
		append(params.uri)
		append("/bookmarks_v2")
	}

	val filter = buildString {
		append("videoId eq \"")
		append(params.videoId)
		append("\"")
	}
	return alsazoRepository.setCustomData(uri, json, null, filter)

}
