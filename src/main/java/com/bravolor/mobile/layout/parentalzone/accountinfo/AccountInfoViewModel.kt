package com.bravolor.mobile.layout.parentalzone.accountinfo

import androidx.lifecycle.e0_2
import androidx.lifecycle.viewModelScope
import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.AuthenticationManager
import com.bravolor.alsazo.authentication.KidCustomDataRepository
import analytics3.AnalyticsManager
import viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class AccountInfoViewModel(
    val authenticationManager: AuthenticationManager,
    customDataService: KidCustomDataRepository,
    analyticsService: AnalyticsManager
) : BaseViewModel<AccountInfoState>(analyticsService = analyticsService) {

    /**
     * Read once at creation from the first entry of the current user's errors; a null user, error
     * list or message gives null.
     */
    val profileName = e0_2<String>().apply {
        authenticationManager.currentUser
            ?.errors
            ?.get(0)
            ?.message
            .also {
                k(it)
            }
    }

    val phoneNumber = e0_2<String>().apply {
        k("(111)-111-1111")
    }

    val pendingText = e0_2<String>()

    val displayName = e0_2<String>()

    fun onNewPinInput(newPin: String) {
        viewModelScope.launch {
            // Success sends Changing and Failure sends Saved; any other result sends nothing. The
            // launch is bound to viewModelScope, so it is cancelled when the view model is
            // cleared.
            val result = authenticationManager.updatePin(
                newPin
            )
            if (result is Result.Success) {
                sendEvent(AccountInfoState.Changing)
            }
            if (result is Result.Failure) {
                sendEvent(AccountInfoState.Saved)
            }
        }
    }

    fun deleteAccount() {
        viewModelScope.launch {
            val result = authenticationManager.deleteParentAccount()
            // Success sends Default, which the fragment turns into the welcome navigation; failure
            // is passed to onError with false.
            if (result is Result.Success) {
                sendEvent(AccountInfoState.Default)
            }
            if (result is Result.Failure) {
                onError(result.error, false)
            }
        }
    }
}
