/*
 * Runs the app's start-up sequence for the splash screen. It first fetches the identity endpoints,
 * the custom-data endpoints and the Firestore preload at the same time, then checks geo-blocking,
 * app-version blocking, benefits and OIDC endpoints one after another. Next it hands the endpoints
 * to the authentication manager, loads the user and creates the analytics trackers. Results reach
 * the screen through LiveData fields, and mergeSources combines three of them into one pair. A
 * failure among the first three calls, or in the OIDC lookup, shows an error and ends the
 * sequence, so loggedIn is never set.
 */
package com.bravolor.mobile.layout.splash

import app.ui.ageconfig.AgeConfigViewModel
import analytics.UserProperties
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel2 as BaseViewModel
import com.bravolor.sensical.domain.benefits.GetSensicalBenefitsDataUseCase
import com.bravolor.sensical.domain.control.usecases.GetAppVersioningBlockUseCase
import com.bravolor.sensical.domain.control.usecases.GetCustomDataEndpointsUseCase
import com.bravolor.sensical.domain.control.usecases.GetGeoBlockingUseCase
import com.bravolor.sensical.domain.control.usecases.GetIdentityEndpointsUseCase
import com.bravolor.sensical.domain.control.usecases.GetOIDCEndpointsUseCase
import com.bravolor.sensical.domain.control.usecases.GetSensicalBenefitsEndpointUseCase
import com.bravolor.sensical.domain.media.usecases.GetPreloadFirestoreUseCase
import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.AuthenticationManager
import app.config.AppConfig
import device.orFalse
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import app.analytics.AnalyticsProviderType
import analytics3.AnalyticsManager
import analytics3.ScreenName

class SplashScreenViewModel(
    val authenticationManager: AuthenticationManager,
    private val getIdentityEndpointsUseCase: GetIdentityEndpointsUseCase,
    private val getCustomDataEndpointsUseCase: GetCustomDataEndpointsUseCase,
    private val getSensicalBenefitsEndpointUseCase: GetSensicalBenefitsEndpointUseCase,
    private val getSensicalBenefitsDataUseCase: GetSensicalBenefitsDataUseCase,
    private val getOIDCEndpointsUseCase: GetOIDCEndpointsUseCase,
    val analyticsService: AnalyticsManager,
    private val getPreloadFirestoreUseCase: GetPreloadFirestoreUseCase,
    private val getGeoBlockingUseCase: GetGeoBlockingUseCase,
    private val getAppVersioningBlockUseCase: GetAppVersioningBlockUseCase,
    controlThemeConfig: AgeConfigViewModel
) : BaseViewModel(controlThemeConfig, analyticsService) {

    /**
     * Set only at the very end of start-up, from whether the authentication manager then holds a
     * current user. It stays null if start-up stops early.
     */
    val loggedIn = MutableLiveData<Boolean>()

    /**
     * Nothing in this class writes this field. mergeSources reads a null value as false.
     */
    val benefitsActive = MutableLiveData<Boolean>()

    /**
     * Posted only when the geo-blocking lookup succeeds. Until then mergeSources publishes
     * nothing.
     */
    val geoBlockState = MutableLiveData<AppConfig.GeoBlocking>()
    val appVersionState = MutableLiveData<AppConfig.AppVersionBlocking.AppVersionInfo>()

    companion object {
        // Publishes (benefits active, logged in) once the geo-blocking state is known and not blocked.
        infix fun MediatorLiveData<Pair<Boolean, Boolean?>>.mergeSources(vm: SplashScreenViewModel) {
            // May still be null before start-up finishes, which is why the pair's second element
            // is nullable.
            val logged = (vm.loggedIn.value)
            vm.geoBlockState.value?.let {
                val blocked = it.isGeoBlocked
                val benefit = vm.benefitsActive.value.orFalse()
                // A blocked state leaves the mediator's previous value unchanged instead of
                // emitting a new pair.
                if (blocked) return
                value = Pair(benefit, logged)
            }
        }
    }

    init {
        // Runs in viewModelScope, so the whole sequence is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            val identityEndpoints = async { getIdentityEndpointsUseCase() }
            val customDataEndpoints = async { getCustomDataEndpointsUseCase() }
            val preloadAll = async { getPreloadFirestoreUseCase() }

            // Waits for all three calls to finish before checking any of them. If several fail,
            // only the first failure in the list order is shown.
            val error = awaitAll(identityEndpoints, customDataEndpoints, preloadAll)
                .firstOrNull { it is Result.Failure }
            if (error != null) {
                if (error is Result.Failure) {
                    showError(error.error, false)
                    return@launch
                }
            }

            // Unlike the endpoint failures, a geo-blocking or app-version failure shows an error
            // but lets start-up continue.
            getGeoBlockingUseCase.invoke().also {
                if (it is Result.Success) geoBlockState.postValue(it.value)
                if (it is Result.Failure) showError(it.error, false)
            }
            getAppVersioningBlockUseCase.invoke(
                GetAppVersioningBlockUseCase.Params(false)
            ).also {
                when (it) {
                    is Result.Success -> appVersionState.postValue(it.value)
                    is Result.Failure -> showError(it.error, false)
                }
            }

            // A failed benefits-endpoint lookup is ignored, and the benefits data result is
            // discarded here.
            getSensicalBenefitsEndpointUseCase.invoke().also {
                when (it) {
                    is Result.Success -> {
                        getSensicalBenefitsDataUseCase.invoke(it.value)
                    }
                    else -> {}
                }
            }

            // The first block already returned if the identity or custom-data call failed, so
            // their results are reused here; a failed OIDC lookup shows an error and stops start-up.
            val oidcEndpoints = getOIDCEndpointsUseCase.invoke()
            if (oidcEndpoints is Result.Failure) {
                showError(oidcEndpoints.error, false)
                return@launch
            }
            authenticationManager.fetchEndpoints(
                identityEndpoints.await().getOrNull()!!,
                customDataEndpoints.await().getOrNull()!!,
                oidcEndpoints.getOrNull()!!
            )

            // If the user lookup fails, nothing is reported and kids profiles are not requested.
            // Start-up still finishes.
            authenticationManager.getUser().also {
                if (it is Result.Success) {
                    analyticsService.updateUserProperties(
                        UserProperties(
                            userId = "${it.value.id}"
                        ).properties
                    )

                    authenticationManager.getKidsProfiles()
                }
            }

            controlThemeConfig.configured = true
            // Uses currentUser after getUser has run, rather than the success of that call.
            loggedIn.value = authenticationManager.currentUser != null
            // Trackers for both providers are created only after the user properties have been
            // updated.
            analyticsService.createTrackers(
                listOf(
                    AnalyticsProviderType.Firebase,
                    AnalyticsProviderType.Alsazo
                )
            )
            setScreen(ScreenName.Splash)
        }
    }
}
