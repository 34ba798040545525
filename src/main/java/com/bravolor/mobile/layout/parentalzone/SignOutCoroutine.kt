/*
 * Logs out, sending a Failure to handleError and emitting Locked on success, which the handler
 * maps to the welcome page.
 */
package com.bravolor.mobile.layout.parentalzone

import com.bravolor.utils.Result

internal suspend fun ParentalZoneHomeViewModel.signOutCoroutine(){
    val result = authenticationManager.logout()
    if (result is Result.Failure) {
        handleError(result.error, false)
    }
    if (result is Result.Success) {
        sendEvent(ParentalZoneState.Locked.INSTANCE)
    }
}
