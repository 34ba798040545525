/*
 * Saves a new watched-time value for one profile and, once the backend accepts it, mirrors it on
 * the local profile and opens that profile.
 */
package com.bravolor.mobile.layout.rendaria

import com.bravolor.utils.Result
import app.model2.GroupUser

class AddTimeToLimitContinuation(
    private val viewModel: RendaRiaViewModel,
    private val profile: GroupUser,
    private val newDuration: Long
) {

    suspend fun run() {
        when (val result =
            viewModel.customDataService.updateTimeWatched(profile.id.toString(), newDuration)) {
            is Result.Success<Boolean> -> {
                // Local data changes only after the update succeeds, and the current time is
                // stamped as when this duration was recorded.
                profile.customData = profile.customData.copy(
                    timeWatched = GroupUser.TimeWatched(
                        newDuration,
                        System.currentTimeMillis()
                    )
                )
                viewModel.emitEvent(ScreenEvent.ProfileSelected(profile))
            }
            is Result.Failure -> {
                // todo handle error for backend
            }
        }
    }
}
