package com.bravolor.mobile.layout.onboarding

import analytics3.AnalyticsManager
import analytics3.TrackingEvent
import androidx.lifecycle.viewModelScope
import org.koin.java.KoinJavaComponent
import com.bravolor.mobile.layout.addprofile.ProfileFormViewModel
import com.bravolor.sensical.domain.media.usecases.GetAvatarsUseCase
import com.bravolor.utils.Event
import com.bravolor.utils.Result
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.launch
import model.ProfileModel
import repository.ProfileRepository
import app.analytics2.AnalyticsHolder

/**
 * ViewModel that manages the business logic for the
 * Profile introduced during the registration process.
 */
class OnBoardingProfileFormViewModel(
    private val profileId: String?,
    getAvatarsUseCase: GetAvatarsUseCase,
    private val analyticsTracker: AnalyticsHolder,
    analyticsService: AnalyticsManager,
) : ProfileFormViewModel<OnBoardingState>(getAvatarsUseCase, analyticsService) {

    /**
     * Container for the repository that handles data access for kid profiles.
     */
    private val lazyRepository: Lazy<ProfileRepository> =
        KoinJavaComponent.inject(ProfileRepository::class.java, null, { parametersOf(profileId) })

    /**
     * Method that executes when save is clicked. It performs the
     * profile add with the current form data.
     */
    override fun onSaveClick() {
        // The event is tracked before the save, so it fires even when addProfile fails.
        viewModelScope.launch {
            analyticsTracker.analytics.trackEvent(
                event = TrackingEvent.RegistrationEvent.AddProfile,
                dataMap = mapOf()
            )

            // grade, age and name must be set before save; the !! throws NullPointerException
            // inside the coroutine otherwise. The repository is first resolved here. A missing
            // avatar is sent as "".
            val profile = lazyRepository.value.addProfile(
                ProfileModel(
                    grade.value!!,
                    age.value!!,
                    null,
                    name.value!!,
                    avatarUrl.value ?: ""
                )
            )

            // Result variants other than Failure and Success are ignored.
            if(profile is Result.Failure) handleError(profile.error,false)

            if(profile is Result.Success) {
                // postValue applies later on the main thread, while stateEvent is set at once.
                // Observers may see Start before the new title.
                title.postValue(profile.value ?: "")
                stateEvent.value = Event(OnBoardingState.Start.INSTANCE)
            }
        }
    }

    companion object {
        const val ERROR_NONE = 0
    }
}
