/*
 * Holds the address being verified and repeatedly checks the account to publish whether that
 * address is verified. On creation it posts the current user's first address, or an empty string
 * when there is none, and starts a loop in viewModelScope, so polling stops when the view model is
 * cleared.
 */
package com.bravolor.mobile.layout.onboarding

import analytics3.AnalyticsManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch as launchWithStart
import com.bravolor.utils.Result
import kotlinx.coroutines.delay
import com.bravolor.alsazo.authentication.AuthenticationManager
import viewmodel.BaseViewModel

class OnBoardingEmailVerificationViewModel(
    val authenticationManager: AuthenticationManager,
    val analyticsService: AnalyticsManager
) : BaseViewModel<ResendEmailState>(
    analyticsService = analyticsService
) {
    companion object {
        // Publishes whether the user's first e-mail address is verified
        suspend fun pollVerification(viewModel: OnBoardingEmailVerificationViewModel) {
            val result = viewModel.authenticationManager.getUser()
            if (result is Result.Success) {
                // Only status 1 gives true; an empty e-mail list gives false.
                val verified = result.value.emails.firstOrNull()?.status == 1
                viewModel.verifiedState.postValue(verified)
            }
        }
    }
    @JvmField
    val emailAddress = MutableLiveData<String>()
    @JvmField
    val verifiedState = MutableLiveData<Boolean>()

    init {
        emailAddress.postValue(authenticationManager.currentUser?.emails?.firstOrNull()?.address ?: "")
        viewModelScope.launchWithStart {
            repeat(Int.MAX_VALUE) {
                // Each round waits first, so the first check comes 5000 ms after creation and then
                // one check follows every 5000 ms.
                delay(5000L)
                pollVerification(this@OnBoardingEmailVerificationViewModel)
            }
        }
    }
}
