/*
 * Sends a new watched-time total for the live profile to the custom data service, then mirrors it
 * locally. Only a `Result.Success` response replaces the profile's custom data with a copy whose
 * `timeWatched` holds `newDuration` and the current wall-clock time. Any other response leaves
 * local state untouched.
 */
package com.bravolor.mobile.layout.player

import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.ProfileState
import app.model2.GroupUser
import kotlinx.coroutines.CoroutineScope

class AddTimeToLimitCoroutine(
    private val viewModel: PlayerViewModel,
    private val currentProfile: ProfileState,
    private val newDuration: Long
) {
    /** run() as the coroutine block that PlayerPlaybackListener launches. */
    val block: suspend CoroutineScope.() -> Unit = { run() }

    suspend fun run() {
        val response = viewModel.customDataService.updateTimeWatched(
            currentProfile.idLive.value.toString(),
            newDuration
        )
        with(currentProfile) {
            if (response is Result.Success) {
                // The copy keeps every other custom data field and only swaps `timeWatched`,
                // stamping it with the device clock rather than a server time.
                response.value.let {
                    (profile.customData).copy(
                        timeWatched = GroupUser.TimeWatched(
                            newDuration,
                            System.currentTimeMillis()
                        )
                    ).also { custom ->
                        profile.customData = custom
                    }
                }
            }
        }
    }
}
