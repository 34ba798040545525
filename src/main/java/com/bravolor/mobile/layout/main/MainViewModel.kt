/*
 * Holds the main-screen state. On creation it asks the router's repository whether a user is
 * logged in, publishes the answer in isLoggedIn, and loads user info when the answer is true. The
 * splash check sets the default state once, and again later whenever menu data is missing.
 * updateColorConfig fetches metadata and hands the colors for the given age to the age config view
 * model. Calls on the shared delegate interface are forwarded to the injected delegate.
 */
package com.bravolor.mobile.layout.main

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.bravolor.sensical.domain.control.usecases.GetMainMenuUseCase
import com.bravolor.sensical.domain.control.usecases.GetMetadataUseCase
import com.bravolor.utils.Event
import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.AuthenticationManager
import kotlinx.coroutines.launch
import navigation.NavigationRouter
import app.ui.ageconfig.AgeConfigViewModel
import viewmodel.BaseViewModel
import com.bravolor.mobile.layout.main.MainEvent as SharedViewModelDelegate

class MainViewModel(
    sharedViewModelDelegate: SharedViewModelDelegate,
    private val dataLoadedUseCase: GetMainMenuUseCase,
    private val userLoggedInUseCase: NavigationRouter,
    val authManager: AuthenticationManager,
    private val controlThemeConfig: AgeConfigViewModel,
    private val metadataUseCase: GetMetadataUseCase,
) : BaseViewModel<MainState>(), LifecycleObserver, SharedViewModelDelegate by sharedViewModelDelegate {

    var imageUri: Uri? = null

    /**
     * Starts true, so the first splash check always sets the default state. After that, the state
     * is set only while the menu repository reports missing data.
     */
    private var splashPending: Boolean = true
    val isLoggedIn = MutableLiveData(false)

    init {
        viewModelScope.launch {
            val loggedIn = userLoggedInUseCase.repository.isUserLoggedIn()
            isLoggedIn.value = loggedIn
            if (loggedIn) {
                loadUserInfo()
            }
        }
    }

    private fun loadUserInfo() {
        viewModelScope.launch {
        }
    }

    /** Called by MainActivity once its views are set up: runs the first-start splash check. */
    fun doOnConfigure() {
        openSplashScreenIfWasNotLoaded()
    }

    /** Called by MainActivity before it handles a deep link while no profile is loaded. */
    fun loadUser() = loadUserInfo()

    /** Called by MainActivity.onDestroy; the view model holds nothing else to release. */
    fun onDestroy() {}

    /**
     * Runs on ON_CREATE when this object is registered as a lifecycle observer, and also through
     * doOnConfigure. The flag makes only the first run unconditional.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun openSplashScreenIfWasNotLoaded() = viewModelScope.launch {
        if (!dataLoadedUseCase.repository.hasNoMissingData() || splashPending) {
            setState(MainState.Default.INSTANCE)
            splashPending = false
        }
    }

    fun hasLoadedUser(): Boolean {
        // True only when the session data and its idLive both hold a non-null value.
        val sessionData = authManager.sessionData.value?.idLive?.value
        return sessionData != null
    }

    suspend fun updateColorConfig(age: Int) {

        // A failure goes to handleError without the second flag set. Any other result that is not
        // a success is ignored.
        when (val result = metadataUseCase()) {
            is Result.Failure -> handleError(result.error, false)
            is Result.Success -> {

                val config = result.value
                // Ranges are inclusive. Age 3 picks configurations2Up and age 6 picks
                // configurations5Up. Ages 0, 1 and 8 all fall to configurations8Up.
                val colors = when {
                    age in 2..4 -> config.ageGroupConfig.configurations2Up
                    age in 5..7 -> config.ageGroupConfig.configurations5Up
                    else -> config.ageGroupConfig.configurations8Up
                }
                controlThemeConfig.applyAgeConfig(colors);

            }
            else -> {}
        }
    }

}
