package com.bravolor.mobile.layout.forgotpin

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di2.AlsazoErrorMapper
import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.AuthenticationManager
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import viewmodel.BaseViewModel

/**
 * View model for forgot pin screen
 */
class ForgotPinViewModel(
    private val authenticationManager: AuthenticationManager
) : BaseViewModel<ForgotPinState>() {
    /** Sends a screen action (SubmitAction shows the loading view) to the fragment. */
    fun updateState(action: actions.ForgotPinActions) = postScreenEvent(action)

    /**
     * Holds the text typed into the password field.
     */
    var pin: String = ""

    /** Maps a wrong password to the code "403", which keeps the parent on this screen. */
    private val errorMapper: AlsazoErrorMapper by inject()
    val pinValid = MutableLiveData<Boolean>()
    @JvmField
    val submitEnabled = MediatorLiveData<Boolean>()

    init {
        // Submitting is possible only while the entered password is valid
        submitEnabled.addSource(pinValid) {
            // A null pinValid, before any input, counts as not valid.
            submitEnabled.value = pinValid.value == true
        }
    }

    fun resetPin() {
        viewModelScope.launch {
            val result = authenticationManager.verifyPassword(pin)
            // A failure goes to handleError and posts no state.
            if (result is Result.Failure) {
                handleError(errorMapper.mapFailure(result.error), false)
            }
            if (result is Result.Success) {
                // The success value must be a Boolean, or the cast throws.
                postState(ForgotPinState.ValidatePasswordState(result.value as Boolean))
            }
        }
    }

    fun updatePin(pin: String) {
        viewModelScope.launch {
            val result = authenticationManager.updatePin(pin)
            if (result is Result.Failure) {
                handleError(result.error, false)
            }
            if (result is Result.Success) {
                // The success value must be a Boolean, or the cast throws.
                postState(ForgotPinState.UpdatePinState(result.value as Boolean))
            }
        }
    }
}
