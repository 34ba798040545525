/*
 * Uploads one watch-history record for the active profile. Start and end times are read from the
 * event map, parsed to Long and passed through AuthorizeTimeUtils.toSafeLong. They are then
 * wrapped with the video id into a JSON body. The body goes to the create-custom-data path with
 * /watchHistory appended and the profile id in {{sonUserId}}.
 */
package com.bravolor.analytics.providers

import analytics3.EventField
import com.bravolor.sensical.data.alsazo.authorize.AuthorizeTimeUtils
import com.bravolor.sensical.domain.alsazo.usecases.customdata.VideoWatchJsonBuilder
import com.bravolor.utils.buildJson
import com.bravolor.alsazo.authentication.ProfileState

suspend fun AlsazoAnalytics.sendWatchHistory(
    activeBackfill: ProfileState,
    videoId: String,
    data: Map<String, String>,
) {
    val userId = activeBackfill.idLive.value.toString()
    // orEmpty turns a missing entry into an empty string, which toLongOrNull maps to null like any
    // non-numeric text.
    val sTimeStamp=data[EventField.StartTime.value].orEmpty().toLongOrNull()
    val endTimeStamp=data[EventField.EndTime.value].orEmpty().toLongOrNull()
    val authService = authService
    val stringBuilder = StringBuilder()
    val apiPath = appendAndGetResult(authService, stringBuilder)?.endpoints?.createCustomData?.path
    val customDataPath = stringBuilder.append(apiPath).append("/watchHistory").toString().replace(
        "{{sonUserId}}", userId)
    val startTimeStampSafe = AuthorizeTimeUtils.toSafeLong(sTimeStamp)
    val endTimeStampSafe = AuthorizeTimeUtils.toSafeLong(endTimeStamp)
    val body = buildJson(
        VideoWatchJsonBuilder(
            startTimeStampSafe,
            endTimeStampSafe,
            videoId
        )
    )
    //sendWatchHistory
    authService.sendWatchHistoryUseCase.alsazoRepository.updateUserSettings(
        customDataPath,
        body
    )


}
