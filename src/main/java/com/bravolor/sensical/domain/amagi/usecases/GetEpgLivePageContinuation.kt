/*
 * Loads a page's live-TV guide on the use case's dispatcher. It looks up the page entry, picks the
 * guide URL by age band and fetches that guide. It then stores a binary-search index over the
 * programmes as the current programme.
 */
package com.bravolor.sensical.domain.amagi.usecases

import app.epg.Epg
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.withContext

internal suspend fun GetEpgLivePageUseCase.loadEpgLivePage(params: GetEpgLivePageUseCase.Params): com.bravolor.utils.Result<ApiError, Epg> {
    return withContext(dispatcher) {
        val result = getEntryUseCase(params.pageId)

        if (result is com.bravolor.utils.Result.Success) {
            // Ages 2..4, 5..7 and 8..10 pick their feed; any other age, such as 0 or 11, sends an
            // empty URL to getEpg.
            val epgUrl = when {
                params.age in 2..4 -> result.value.epg2Up
                params.age in 5..7 -> result.value.epg5Up
                params.age in 8..10 -> result.value.epg8Up
                else -> ""
            }
            val epgResult = xmlRepository.getEpg(epgUrl)
            if (epgResult is com.bravolor.utils.Result.Success) {
                val epg = epgResult.value
                val timeZone = TimeZone.getTimeZone("UTC")
                val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US)
                simpleDateFormat.timeZone = timeZone
                // The UTC stamp has fixed-width digits, so the string comparisons below follow
                // time order for stamps in this layout.
                val formattedDate = simpleDateFormat.format(Date())
                // 0 when the programme is airing now, negative when it ended before now
                val currentIndex = epg.programme.binarySearch { programme ->
                    val start = programme.start ?: ""
                    val stop = programme.stop ?: ""
                    when {
                        formattedDate in start..stop -> 0
                        formattedDate >= start && formattedDate >= stop ||
                            formattedDate > start || formattedDate > stop -> -1
                        else -> 1
                    }
                }
                // binarySearch gives the index of a programme that compares 0, or minus the
                // insertion point minus one when none does.
                epgResult.value.currentProgrammeId = currentIndex
                return@withContext epgResult
            } else {
                return@withContext epgResult
            }
        } else {
            // A failed entry lookup passes on only its error, in a new Failure.
            return@withContext Result.Failure((result as Result.Failure).error)
        }
    }
}
