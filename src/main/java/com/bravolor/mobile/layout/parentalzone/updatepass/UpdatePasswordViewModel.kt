/*
 * Holds the update-password form state. The fragment writes the entered passwords and per-field
 * flags, and a MediatorLiveData merges the flags into one form-valid value. updatePassword sends
 * the stored passwords in viewModelScope and reports an error or a success event.
 */
package com.bravolor.mobile.layout.parentalzone.updatepass

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di2.AlsazoErrorMapper
import com.bravolor.mobile.layout.forgotpass.ButtonEnabledObserver
import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.AuthenticationManager
import viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class UpdatePasswordViewModel(
    private val authenticationManager: AuthenticationManager,
    private val resourceLocator: AlsazoErrorMapper,
) :
    BaseViewModel<UpdatePasswordState>() {

    /**
     * Set by the fragment's text listeners; updatePassword sends whatever they hold when it runs.
     */
    var oldPassword = ""
    var newPassword = ""

    @JvmField
    val formValid = MediatorLiveData<Boolean?>()
    val oldPasswordValid = MutableLiveData<Boolean>()
    val newPasswordValid = MutableLiveData<Boolean?>()
    val verifyPasswordValid = MutableLiveData<Boolean?>()
    val passwordsMatch = MutableLiveData<Boolean>()

    init {
        formValid.addSource(oldPasswordValid, ButtonEnabledObserver(this, 1))
        formValid.addSource(newPasswordValid, FormValidityObserver(this))
        formValid.addSource(verifyPasswordValid, FormValidityObserver(this))
        formValid.addSource(passwordsMatch, FormValidityCombiner(this))
    }

    fun updatePassword() {
        viewModelScope.launch {
            // Failures go through the error mapper before postError, and success becomes the event
            // the fragment reacts to.
            when (
                val result =
                    authenticationManager.updatePassword(
                        oldPassword,
                        newPassword
                    )
            ) {
                is Result.Failure ->
                    postError(
                        resourceLocator.mapFailure(result.error),
                        false
                    )
                is Result.Success ->
                    postEvent(UpdatePasswordState.UpdatePasswordSuccess())
            }
        }
    }
}
