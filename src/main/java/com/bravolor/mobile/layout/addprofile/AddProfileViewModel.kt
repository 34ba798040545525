/*
 * Saves a new kid profile in two steps. onSaveClick loads metadata and emits a dialog event with
 * the confirmation texts and the counts of recently watched items and bookmarks stored for the
 * chosen age. The fragment then calls onSyncSaveClick, directly with false when both counts are
 * zero. That method derives a birth date from the chosen month and age, creates the profile, and
 * navigates back on success; failures in either step go to handleError.
 */
package com.bravolor.mobile.layout.addprofile

import analytics3.AnalyticsManager
import analytics3.TrackingEvent
import androidx.lifecycle.viewModelScope
import com.bravolor.sensical.domain.control.usecases.GetMetadataUseCase
import com.bravolor.sensical.domain.media.usecases.GetAvatarsUseCase
import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.AuthenticationManager
import com.bravolor.alsazo.authentication.KidCustomDataRepository
import java.util.Calendar
import kotlinx.coroutines.launch
import app.analytics2.AnalyticsHolder

class AddProfileViewModel(
    private val authenticationManager: AuthenticationManager,
    getAvatarsUseCase: GetAvatarsUseCase,
    private val profileAnalyticsTracker: AnalyticsHolder,
    private val getMetadataUseCase: GetMetadataUseCase,
    private val customDataService: KidCustomDataRepository,
    analyticsService: AnalyticsManager
) : ProfileFormViewModel<AddProfileEvent>(getAvatarsUseCase, analyticsService) {

    companion object {

        const val initialFlag = 0

    }

    override fun onSaveClick() {
        viewModelScope.launch {
            // With no age set, ageGroup is empty, while selectedAge below becomes the string
            // "null" and is used as the lookup key.
            val ageGroup = age.value?.let {
                it.toString()
            }.orEmpty()

            val selectedAge = age.value?.let {
                it
            }.toString()

            val result = getMetadataUseCase()
            // On failure the error is handled and no dialog appears.
            if (result is Result.Success) {
                val metadata = result.value

                val config = metadata.featureSpecificConfigs.guestModeDataSyncUp.recentlyWatchedSyncUpConfirmationModal

                emitEvent(
                    AddProfileEvent.SyncRecentlyWatchedHistoryDialogData(
                        config.ctaNo,
                        config.ctaYes,
                        config.title,
                        config.description,
                        ageGroup,
                        customDataService.readRecentlyWatched(selectedAge).size,
                        customDataService.readBookmarks(selectedAge).size
                    )
                )
            } else if (result is Result.Failure) {
                handleError(result.error, false)
            }
        }
    }

    /** The profile was created: the screen closes. */
    private fun onSaveSuccess() = navigateBack()

    fun onSyncSaveClick(sync: Boolean) {
        viewModelScope.launch {
            profileAnalyticsTracker.analytics.trackEvent(TrackingEvent.RegistrationEvent.AddProfile, emptyMap())

            // Both !! throw if grade or age was never set; grade is used as a Calendar.MONTH
            // index.
            val gradeSynced = grade.value!!
            val ageRounded = age.value!!

            val currentDate: Calendar = Calendar.getInstance()
            val dateOfBirth: Calendar = Calendar.getInstance()

            dateOfBirth.set(Calendar.MONTH, gradeSynced)
            dateOfBirth.set(Calendar.DAY_OF_MONTH, 15)

            // Example: on 1 March with month 5 (June) and age 7, June 15 falls later in the year,
            // so diff is 8 and the birth year becomes this year minus 8, since the birthday has
            // not yet passed.
            val diff = if (dateOfBirth.get(Calendar.DAY_OF_YEAR) > currentDate.get(Calendar.DAY_OF_YEAR)) {
                ageRounded + 1
            } else {
                ageRounded
            }

            dateOfBirth.set(Calendar.YEAR, dateOfBirth.get(Calendar.YEAR) - diff)

            when (val result = authenticationManager.createKidProfile(name.value!!, avatarUrl.value!!, dateOfBirth.time, sync)) {
                is Result.Failure -> {
                    handleError(result.error, false)
                }
                is Result.Success -> {
                    // A success holding false neither navigates nor reports an error.
                    if (result.value) {
                        onSaveSuccess()
                    }
                }
            }
        }
    }

}
