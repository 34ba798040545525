/*
 * Saves the parent name as first and last name joined by a dot. Only a true Success sends an
 * event, and a failure goes to handleError.
 */
package com.bravolor.mobile.layout.parentalzone.accountinfo

import com.bravolor.utils.Result

suspend fun FullNameViewModel.fullNameSubmitCoroutine() {
    when (val result = authenticationManager.updateParentName("${firstName.value}.${lastName.value}")) {
        is Result.Success -> if (result.value) sendEvent(AccountInfoResult.Success())
        is Result.Failure -> handleError(result.error, false)
    }
}
