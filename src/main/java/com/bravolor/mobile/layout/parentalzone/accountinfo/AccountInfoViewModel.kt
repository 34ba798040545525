package com.bravolor.mobile.layout.parentalzone.accountinfo

import androidx.lifecycle.MutableLiveData as e0_2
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
    @JvmField
    val profileName = e0_2<String>().apply {
        authenticationManager.currentUser
            ?.emails
            ?.get(0)
            ?.address
            .also {
                setValue(it)
            }
    }

    @JvmField
    val phoneNumber = e0_2<String>().apply {
        setValue("(111)-111-1111")
    }

    val pendingText = e0_2<String>()

    @JvmField
    val displayName = e0_2<String>()

    /** Subtitle of the "Connected devices" row the account binding shows; nothing sets it. */
    @JvmField
    val connectedDevices = e0_2<String>()

    /** The rows' values under the names the phone account binding reads (the tablet one reads the names above). */
    @JvmField val status: androidx.lifecycle.LiveData<String> = connectedDevices
    @JvmField val pin: androidx.lifecycle.LiveData<String> = profileName
    @JvmField val fullName: androidx.lifecycle.LiveData<String> = displayName

    fun onNewPinInput(newPin: String) {
        viewModelScope.launch {
            // A changed PIN sends Changing, a refused one Saved; any other result sends nothing. The
            // launch is bound to viewModelScope, so it is cancelled when the view model is
            // cleared.
            val result = authenticationManager.updatePin(
                newPin
            )
            if (result is Result.Success) {
                sendEvent(if (result.value) AccountInfoState.Changing.INSTANCE else AccountInfoState.Saved.INSTANCE)
            }
            if (result is Result.Failure) {
                sendEvent(AccountInfoState.Saved.INSTANCE)
            }
        }
    }

    fun deleteAccount() {
        viewModelScope.launch {
            val result = authenticationManager.deleteParentAccount()
            // Success sends Default, which the fragment turns into the welcome navigation; failure
            // is passed to onError with false.
            if (result is Result.Success) {
                sendEvent(AccountInfoState.Default.INSTANCE)
            }
            if (result is Result.Failure) {
                onError(result.error, false)
            }
        }
    }
}
