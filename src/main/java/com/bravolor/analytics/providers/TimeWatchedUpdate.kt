/*
 * Adds one 10-second tick to a profile's watched time. The parentalTimeLimit and timeWatched
 * custom-data fields are fetched, the new total is computed and saved. Only after a successful
 * save are that total and the fetched time limit copied into the in-memory profile. Either failure
 * logs a warning and leaves the local profile unchanged.
 */
package com.bravolor.analytics.providers

import android.text.format.DateUtils
import android.util.Log
import app.model2.GroupUser
import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.ProfileState

suspend fun AlsazoAnalytics.updateTimeWatched(profile: GroupUser, child: ProfileState) {
    val service=authService
    val id=profile.id.toString()
    val result=service.sendCustomData(
        id,
        arrayListOf(
            "parentalTimeLimit",
            "timeWatched"
        )
    )
    when(result){
        is Result.Success ->{
            val customData=result.value
            val timeWatched=customData.timeWatched
            // isToday checks the lastUpdate millisecond timestamp against the device's current
            // local day.
            val dateWatched=DateUtils.isToday(timeWatched.lastUpdate)
            // adds 10 seconds to today's total, or starts a new total on another day
            val newTime=if(dateWatched) timeWatched.duration+10000 else 10000L
            val timeWatchedResult=service.updateTimeWatched(
                id,
                newTime
            )
            when(timeWatchedResult){
                is Result.Success ->{
                    // lastUpdate is set from the local clock at save time, and the fetched
                    // parentalTimeLimit replaces the cached one.
                    child.profile.apply {
                        this.customData=this.customData.copy(
                            timeWatched = GroupUser.TimeWatched(newTime,System.currentTimeMillis()),
                            parentalTimeLimit = customData.parentalTimeLimit
                        )
                    }

                }
                is Result.Failure ->{
                    Log.w("AlsazoAnalytics", "Could not save time watched for profile $id")
                }
            }
        }
        is Result.Failure ->{
            Log.w("AlsazoAnalytics", "Could not fetch custom data for profile $id")
        }
    }

}
