package com.bravolor.mobile.layout.forgotpass

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.bravolor.alsazo.authentication.AuthenticationManager
import analytics3.AnalyticsManager
import viewmodel.BaseViewModel

class SensicalForgotPassViewModel(val authenticationManager: AuthenticationManager, analyticsService: AnalyticsManager) : BaseViewModel<ForgotPassState>(analyticsService = analyticsService) {
    
    var email = ""
    /**
     * No initial value, so no error shows and canSubmit stays unset until the first keystroke.
     */
    val emailValid = MutableLiveData<Boolean>()
    /**
     * canSubmit follows emailValid.
     */
    @JvmField
    val canSubmit = MediatorLiveData<Boolean>().apply {
        addSource(emailValid, ButtonEnabledObserver(this@SensicalForgotPassViewModel, 0))
    }

    /** The screen's state events under the name the forgot-password binding reads. */
    @JvmField
    val state: MutableLiveData<com.bravolor.utils.Event<ForgotPassState>> = stateEvent

    /** Sends a screen action (e.g. NavigateBack) to the fragment. */
    fun sendAction(action: actions.ForgotPinActions) = postScreenEvent(action)
}
