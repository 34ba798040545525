/*
 * Backs the login screen: it keeps the typed email and password, derives loginEnabled from two
 * validity flags, and runs sign-in, reporting progress as LoginState updates. On creation it loads
 * identity endpoints once into identityApi. loginUser then logs in, records the user id for
 * analytics on success, and finishes with Cancelled. Failures go through postError, and login
 * errors are first translated by the injected mapper.
 */
package com.bravolor.mobile.layout.login

import app.model2.User
import analytics3.AnalyticsManager
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData as e0_2
import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import com.bravolor.sensical.domain.control.usecases.GetIdentityEndpointsUseCase
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.AuthenticationManager
import app.config.AppConfig
import app.di2.AlsazoErrorMapper
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import analytics.UserProperties

class LoginViewModel(
    val authenticationManager: AuthenticationManager,
    private val getIdentityEndpointsUseCase: GetIdentityEndpointsUseCase,
    private val analyticsService: AnalyticsManager
) : BaseViewModel<LoginState>(
    analyticsService = analyticsService
) {

    @JvmField
    var loading = false

    var email: String = ""
    var password: String = ""

    private val configService: AlsazoErrorMapper by inject()

    val isEmailValid: e0_2<Boolean> = e0_2()
    val isPasswordValid: e0_2<Boolean> = e0_2()
    @JvmField
    val loginEnabled: MediatorLiveData<Boolean> = MediatorLiveData()

    val identityApi: e0_2<AppConfig.IdentityApi> = e0_2()

    init {
        // Login is enabled only while both fields are valid
        loginEnabled.addSource(isEmailValid, LoginEnabledObserver(this))
        loginEnabled.addSource(isPasswordValid, FormValidityObserver(this))

        // The coroutine runs in viewModelScope, so it is cancelled if the view model is cleared
        // before the endpoints arrive.
        viewModelScope.launch {
            // The casts assume Failure carries an ApiError and Success an IdentityApi; any other
            // payload throws.
            when (val identityResult = getIdentityEndpointsUseCase()) {
                is Result.Failure<*> -> postError(identityResult.error as ApiError, false)
                is Result.Success<*> -> identityApi.postValue(identityResult.value as AppConfig.IdentityApi)
            }
        }
    }

    fun loginUser() {
        viewModelScope.launch {
            setState(LoginState.Loading(loading))
            // login receives email and password as they stand when this line runs, so they must be
            // set beforehand.
            when (val loginResult = authenticationManager.login(email, password)) {
                is Result.Failure<*> -> {
                    loading = false
                    setState(LoginState.Loading(loading))
                    postError(configService.mapFailure(loginResult.error as ApiError), true)
                }
                is Result.Success<*> -> {
                    // A Success of false means the call completed without signing in: state ends
                    // at Loading(false) and Cancelled is never set.
                    val success = loginResult.value as Boolean
                    loading = false
                    setState(LoginState.Loading(loading))
                    if (success) {
                        // The user lookup only feeds analytics; a failed lookup falls through
                        // silently and Cancelled is still set below.
                        when (val userResult = authenticationManager.getUser()) {
                            is Result.Success<*> -> {
                                val user = userResult.value as User
                                analyticsService.updateUserProperties(UserProperties(userId = user.id.toString()).properties)
                            }
                            else -> {}
                        }
                        setState(LoginState.Cancelled.INSTANCE)
                    }
                }
            }
        }
    }
}
