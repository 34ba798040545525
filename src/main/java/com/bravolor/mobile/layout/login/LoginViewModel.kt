package com.bravolor.mobile.layout.login

import account.User
import analytics3.AnalyticsManager
import androidx.lifecycle.c0_2
import androidx.lifecycle.e0_2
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
    private val authenticationManager: AuthenticationManager,
    private val getIdentityEndpointsUseCase: GetIdentityEndpointsUseCase,
    private val analyticsService: AnalyticsManager
) : BaseViewModel<LoginState>(
    analyticsService = analyticsService
) {

    private var loading = false

    var username: String = ""
    var password: String = ""

    /**
     * Koin resolves this lazily on first use, which happens only when a login fails.
     */
    private val configService: AlsazoErrorMapper by inject()

    val usernameValid: e0_2<Boolean> = e0_2()
    val passwordValid: e0_2<Boolean> = e0_2()
    val loginEnabled: c0_2<Boolean> = c0_2()

    val events: e0_2<AppConfig.IdentityApi> = e0_2()

    init {
        // Login is enabled only while both fields are valid
        loginEnabled.l(usernameValid, LoginEnabledObserver(this))
        loginEnabled.l(passwordValid, FormValidityObserver(this))

        // Endpoints are fetched once, when the view model is created. This failure passes false,
        // where a login failure passes true.
        viewModelScope.launch {
            // The casts expect an ApiError on failure and an AppConfig.IdentityApi on success. Any
            // other type throws ClassCastException.
            when (val identityResult = getIdentityEndpointsUseCase.execute()) {
                is Result.Failure<*> -> postError(identityResult.error as ApiError, false)
                is Result.Success<*> -> events.j(identityResult.value as AppConfig.IdentityApi)
            }
        }
    }

    fun loginUser() {
        viewModelScope.launch {
            setState(LoginState.Loading(loading))
            when (val loginResult = authenticationManager.login(username, password)) {
                is Result.Failure<*> -> {
                    loading = false
                    setState(LoginState.Loading(loading))
                    postError(configService.mapFailure(loginResult.error as ApiError), true)
                }
                is Result.Success<*> -> {
                    // A false result only clears loading. The state is not moved to Cancelled.
                    val success = loginResult.value as Boolean
                    loading = false
                    setState(LoginState.Loading(loading))
                    if (success) {
                        // A failed user lookup only skips the analytics update. Cancelled is still
                        // set.
                        when (val userResult = authenticationManager.getUser()) {
                            is Result.Success<*> -> {
                                val user = userResult.value as User
                                analyticsService.updateUserProperties(UserProperties(userId = user.username.toString()).properties)
                            }
                        }
                        setState(LoginState.Cancelled)
                    }
                }
            }
        }
    }
}
