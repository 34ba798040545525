/*
 * Records that a kid watched a video. The get-custom-data path is built with the kid id in the
 * {{sonUserId}} placeholder, and the existing recently-watched entry for the video is looked up.
 * If no video id comes back, the repository sends the video as new. Otherwise the update path is
 * built the same way and the entry is updated. If the lookup fails, the list is reset and the send
 * is retried, or the error is only logged.
 */
package com.bravolor.analytics.providers

import android.util.Log
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetExistingRecentlyWatchedUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetVideoDataUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.getExistingRecentlyWatched
import com.bravolor.sensical.domain.alsazo.usecases.customdata.invoke
import com.bravolor.utils.Result
import com.bravolor.utils.buildJson
import org.json.JSONArray

suspend fun AlsazoAnalytics.sendRecentlyWatched(
    kidId: String,
    videoId: String
) {
    val authService=authService
    val stringBuilder = StringBuilder()
    // Whatever appendAndGetResult leaves in stringBuilder becomes the prefix of the path, because
    // apiPath is appended to the same builder afterward.
    val apiPath = appendAndGetResult(authService, stringBuilder)?.endpoints?.getCustomData?.path
    val finalPath = stringBuilder.append(apiPath).toString().replace("{{sonUserId}}", kidId)

    val result=authService.getExistingRecentlyWatchedUseCase.getExistingRecentlyWatched(
        GetExistingRecentlyWatchedUseCase.Params(
            finalPath,
            videoId
        )
    )
    when(result){
        is Result.Success ->{
            val recentlyWatchedItem = result.value
            // A null or empty videoId is treated as no existing entry, so the video is sent as new
            // and the update path is skipped.
            if(recentlyWatchedItem.videoId.isNullOrEmpty()){
                authService.sendRecentlyWatched(kidId, videoId)
                return
            }
            // A fresh builder is needed because the first one already holds finalPath.
            val stringBuilder2 = StringBuilder()
            val apiPath2 =
                appendAndGetResult(authService, stringBuilder2)?.endpoints?.updateCustomData?.path
            val customDataPath = stringBuilder2.append(apiPath2).toString()
                .replace("{{sonUserId}}", kidId)
            authService.updateRecentlyWatchedUseCase(
                GetVideoDataUseCase.Params(
                    uri = customDataPath,
                    videoId = videoId
                )
            )
        }
        is Result.Failure -> {
            val apiError = result.error
            Log.e(AlsazoAnalytics::class.simpleName, "sendRecentlyWatched: $apiError", )
            // reset the kid's recently watched list, then send the video again
            val jsonBuilder = buildJson {
                // This empty JSONArray under recentlyWatched_v2 is the whole body passed to
                // updateKidCustomDataDate.
                put(JSONArray(), "recentlyWatched_v2")
            }
            val dateResult=authService.updateKidCustomDataDate(kidId,jsonBuilder)
            when(dateResult){
                is Result.Success -> {
                    val isSuccess=dateResult.value
                    // The retry happens only after the reset succeeds; a failed reset is logged
                    // and the video is not sent.
                    authService.sendRecentlyWatched(kidId, videoId)
                }
                is Result.Failure -> {
                    val apiError=dateResult.error
                    Log.e(AlsazoAnalytics::class.simpleName, "sendRecentlyWatched: $apiError")
                }
            }

        }
    }



}
