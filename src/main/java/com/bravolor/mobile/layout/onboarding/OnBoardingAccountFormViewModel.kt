/*
 * Holds the onboarding account form's state: entered credentials, four per-field validity flags
 * merged into isFormValid, and LiveData the screen observes for submission, results, child
 * profiles and the sync-up modal text. On creation it wires the validity sources and then launches
 * one coroutine that loads remote metadata and then the age groups from a repository resolved with
 * the type argument. onNextButtonCoroutine and onPrivacyClickCoroutine extend this class and read
 * these fields to post ScreenEvents.
 */
package com.bravolor.mobile.layout.onboarding

import app.model2.LoginResponse
import analytics3.AnalyticsManager
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import org.koin.java.KoinJavaComponent
import kotlinx.coroutines.launch as launchWithStart
import com.bravolor.sensical.domain.control.usecases.GetMetadataUseCase
import com.bravolor.sensical.domain.http.usecases.GetStringFromUrlUseCase
import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.AuthenticationManager
import com.bravolor.alsazo.authentication.KidCustomDataRepository
import org.koin.core.parameter.parametersOf
import app.config.AppConfig.FeatureSpecificConfigs.GuestModeDataSyncUp.RecentlyWatchedSyncUpConfirmationModal
import model.AgeGroup
import repository.AgeGroupRepository
import app.di2.AlsazoErrorMapper
import app.analytics2.AnalyticsHolder
import viewmodel.BaseViewModel

class OnBoardingAccountFormViewModel(
    val resourceLocator: AlsazoErrorMapper,
    val authenticationManager: AuthenticationManager,
    val getMetadataUseCase: GetMetadataUseCase,
    val getStringFromUrlUseCase: GetStringFromUrlUseCase,
    val profileAnalyticsTracker: AnalyticsHolder,
    val customDataService: KidCustomDataRepository,
    type: String,
    val analyticsService: AnalyticsManager
) : BaseViewModel<ScreenEvent>(analyticsService = analyticsService) {

    /**
     * Koin resolves this lazily on first access and passes the constructor's type as the injection
     * parameter. The init coroutine is the first thing to read it.
     */
    private val lazyRepository: AgeGroupRepository by KoinJavaComponent.inject(AgeGroupRepository::class.java, null) {
        parametersOf(type)
    }

    /** The sign-up child profile store the account is completed from. */
    val profileRepository: AgeGroupRepository get() = lazyRepository

    /**
     * Set from the metadata's requireEmailVerification flag once that loads. It stays false if the
     * metadata load fails.
     */
    var isParentAccount = false

    var emailAddress = ""
    var password = ""
    var confirmPassword = ""

    val isSubmitting = MutableLiveData(false)

    val resultLiveData = MutableLiveData<LoginResponse>()

    /**
     * Fed by the four flags below; AccountFormValidityObserver, attached to isPrivacyAccepted,
     * posts true only when all four are true. As a MediatorLiveData it listens to its sources only
     * while it is itself observed.
     */
    val isFormValid = MediatorLiveData<Boolean>()
    val isFirstNameValid = MutableLiveData<Boolean>()
    val isPasswordValid = MutableLiveData<Boolean>()
    val isLastNameValid = MutableLiveData<Boolean>()
    val isPrivacyAccepted = MutableLiveData(false)
    val isInputEnabled = MutableLiveData(true)
    val kidsProfiles = MutableLiveData<List<AgeGroup>>()

    val userInfo = MutableLiveData<RecentlyWatchedSyncUpConfirmationModal>()

    /** The entered parental PIN as the screen keeps it live (the PIN text itself is confirmPassword). */
    val pin = MutableLiveData<String>()

    /** Sends a screen event (the binding's "what's this" text). */
    fun emit(event: ScreenEvent) = sendEvent(event)

    /** Creates the parent account and then the stored child profiles; sync lists the profile ids whose guest history is carried over. */
    suspend fun onboardUser(sync: List<String>) = OnboardUserContinuation(this, sync).invoke(viewModelScope)

    init {
        isFormValid.addSource(isFirstNameValid, CombinedValidityObserverA(this))
        isFormValid.addSource(isLastNameValid, CombinedValidityObserverB(this))
        isFormValid.addSource(isPasswordValid, CombinedValidityObserverC(this))
        isFormValid.addSource(isPrivacyAccepted, AccountFormValidityObserver(this))

        // One coroutine runs both loads in order. Age groups are fetched even if metadata failed,
        // and any failure leaves the related LiveData unchanged.
        viewModelScope.launchWithStart {

            when (val value = getMetadataUseCase()) {
                is Result.Success -> {
                    val config = value.value
                    isParentAccount = config.requireEmailVerification
                    // This is assigned through value rather than postValue, which relies on
                    // viewModelScope dispatching on the main thread.
                    userInfo.value = (
                        config.featureSpecificConfigs
                            .guestModeDataSyncUp.recentlyWatchedSyncUpConfirmationModal
                    )
                }

                else -> Unit
            }
            when (val value = lazyRepository.fetchAgeGroups()) {
                is Result.Success -> kidsProfiles.value = value.value.ageGroups
                else -> Unit
            }
        }
    }
}
