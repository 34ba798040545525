/*
 * Handles a tap on a profile card. It shows loading, refreshes four custom-data fields from the
 * backend and rebuilds the card if its blocked state changed, then either raises the dialog or
 * selects the profile.
 */
package com.bravolor.mobile.layout.rendaria

import com.bravolor.utils.Result
import app.model2.GroupUser

class ProfileClickContinuation(
    private val viewModel: RendaRiaViewModel,
    private val groupUser: GroupUser
) {

    suspend fun run() {
        viewModel.isLoading.postValue(true)
        when (val result = viewModel.customDataService.sendCustomData(
            groupUser.id.toString(),
            arrayListOf("parentalTimeLimit", "timeWatched", "videosBlocked", "showsBlocked")
        ))
        {
            is Result.Success<GroupUser.CustomData> -> {
                // Read before the merge below, so the old and new blocked states can be compared.
                val wasTimeLimitReached = groupUser.customData.isTimeLimitReached()

                groupUser.customData = groupUser.customData.copy(
                    parentalTimeLimit = result.value.parentalTimeLimit,
                    timeWatched = result.value.timeWatched,
                    videosBlocked = result.value.videosBlocked,
                    showsBlocked = result.value.showsBlocked
                )

                if (wasTimeLimitReached != groupUser.customData.isTimeLimitReached()) {
                    // Only a flip, such as unblocked to blocked, rebuilds the card; an unchanged
                    // state leaves the list alone.
                    viewModel.replaceProfilePresenter(groupUser)
                }
                if (result.value.isTimeLimitReached()) {
                    viewModel.pendingGroupUser = groupUser
                    viewModel.emitEvent(ScreenEvent.ShowDialogEvent)
                } else {
                    viewModel.emitEvent(ScreenEvent.ProfileSelected(groupUser = groupUser))
                }
                // Loading is cleared in both branches, and here only after the event has been
                // emitted.
                viewModel.isLoading.postValue(false)
            }
            is Result.Failure -> {
                // todo handle error for backend
                viewModel.isLoading.postValue(false)
            }
        }
    }
}
