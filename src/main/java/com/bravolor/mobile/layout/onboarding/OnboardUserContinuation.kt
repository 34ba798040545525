/*
 * Creates the parent account from the form fields, records a registration-complete analytics
 * event, then creates an account profile for each stored kid before moving to the next screen. A
 * failed registration or profile read goes to handleError and stops the flow. A failed kid profile
 * is reported but does not stop the loop. The sync list decides, by profile id, the last argument
 * passed to createKidProfile.
 */
package com.bravolor.mobile.layout.onboarding

import analytics3.TrackingEvent
import analytics3.EventField
import com.bravolor.utils.Result
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope

/**
 * Registers the parent account, reports the registration and then creates
 * every stored kid profile before finishing the onboarding.
 */
class OnboardUserContinuation(
    private val viewModel: OnBoardingAccountFormViewModel,
    private val sync: List<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isSubmitting.value = true
        val registerResult = viewModel.authenticationManager.createParentAccount(
            viewModel.emailAddress,
            viewModel.password,
            viewModel.confirmPassword,
            viewModel.isInputEnabled.value == true,
            false
        )
        if (registerResult is Result.Failure) {
            viewModel.handleError(viewModel.resourceLocator.mapFailure(registerResult.error), true)
        }
        // This check also ends the flow, unreported, for any Result that is neither Success nor
        // Failure.
        if (registerResult !is Result.Success) {
            return
        }
        val registered: Boolean = registerResult.value
        // With no current user, the event reports a parent id of 0.
        val parentId = viewModel.authenticationManager.currentUser?.id ?: 0
        viewModel.profileAnalyticsTracker.analytics.track(
            TrackingEvent.RegistrationEvent.RegistrationComplete,
            mapOf(
                EventField.Registered to registered.toString(),
                EventField.ParentId to parentId.toString()
            )
        )
        // The analytics event is sent even when registration returned false, and the flow stops
        // only after it.
        if (!registered) {
            return
        }

        val profilesResult = viewModel.profileRepository.getKidsProfiles()
        if (profilesResult is Result.Failure) {
            viewModel.handleError(profilesResult.error, true)
        }
        if (profilesResult !is Result.Success) {
            return
        }
        val kids = profilesResult.value
        val count = kids.profiles.size
        // The bound is read once before the loop. An empty list skips the loop and still shows the
        // next screen.
        for (index in 0 until count) {
            val profile = kids.profiles[index]
            val birthMonth = profile.birthMonth
            var age = profile.age

            // Assume a birthday in the middle of the month; if it is still ahead this year, go back one more year.
            val dateOfBirth = Calendar.getInstance()
            val today = Calendar.getInstance()
            // Calendar.MONTH counts from 0, so birthMonth 5 means June here.
            dateOfBirth.set(Calendar.MONTH, birthMonth)
            dateOfBirth.set(Calendar.DAY_OF_MONTH, 15)
            // Example: age 7, birth month June, today March 1. June 15 falls later in the year, so
            // age becomes 8 and the year is set eight years back.
            if (dateOfBirth.get(Calendar.DAY_OF_YEAR) > today.get(Calendar.DAY_OF_YEAR)) {
                age++
            }
            // The time of day stays the current one, since only the month, day and year change.
            dateOfBirth.set(Calendar.YEAR, dateOfBirth.get(Calendar.YEAR) - age)
            val time = dateOfBirth.time

            val createResult = viewModel.authenticationManager.createKidProfile(
                profile.name,
                profile.avatar,
                time,
                sync.contains(profile.id)
            )
            if (createResult is Result.Failure) {
                viewModel.handleError(createResult.error, false)
            }
            // After the last profile is handled, the stored list is emptied, whether or not that
            // creation failed.
            if (index == kids.profiles.size - 1) {
                kids.profiles.clear()
            }
        }
        // Reached once every profile has been attempted; creation failures do not prevent this
        // event.
        viewModel.sendEvent(ScreenEvent.ShowNextScreen(viewModel.isParentAccount))
    }
}
