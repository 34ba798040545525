/*
 * Builds a bookmark JSON object from the video id, the progress and the current time, then writes
 * it to bookmarks_v2 under params.uri through updateUserSettings on the dispatcher.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.buildJson as json
import kotlinx.coroutines.withContext

suspend operator fun CreateBookmarkUseCase.invoke(params: CreateBookmarkUseCase.Params): Any =
    withContext(dispatcher) {
        val videoId = params.videoId
        val progress = params.progress

        val jsonObject = json {
            put(videoId, "videoId")
            put(progress, "progress")
            // lastUpdate is epoch milliseconds, taken when invoke runs.
            put(System.currentTimeMillis(), "lastUpdate")
        }

        alsazoRepository.updateUserSettings(
            "${params.uri}/bookmarks_v2",
            jsonObject
        )
    }
