/*
 * Fetches the profile's displayed modals, merges them into the view model and the session profile,
 * then decides from the birthdate whether to show an age-up modal for the child's age group.
 * Nothing happens without a session, a successful fetch or a birthdate. When a modal is shown, a
 * ShowProfile event is posted and the modal id is sent on a separate coroutine, so run does not
 * wait for it.
 */
package com.bravolor.mobile.layout.navhost

import androidx.lifecycle.viewModelScope
import app.config.AppConfig.FeatureSpecificConfigs.AgeUpModal
import com.bravolor.alsazo.authentication.ageInYears
import com.bravolor.utils.Result
import kotlinx.coroutines.launch
import java.util.Calendar

class AgeUpCoroutine(private val viewModel: SharedViewModel) {

    suspend fun run() {
        val sessionData = viewModel.authenticationManager2.sessionData.value
        sessionData?.also { session ->

            val customDataResult = viewModel.customDataService2
                .sendCustomData(
                    prefID = session.profile.id.toString(),
                    strings = arrayListOf("displayedModals")
                )
            (customDataResult as? Result.Success)?.also {
                // This appends rather than replaces, so earlier entries stay in displayedModals
                // until the clear below. A non-success result skips everything.
                viewModel.displayedModals += it.value.displayedModals
                session.profile.customData = session.profile.customData
                    .copy(displayedModals = it.value.displayedModals)
                val birthdate = session.profile.customData.birthdate
                if (birthdate != null) {
                    val birthdateYear = ageInYears(birthdate)
                    val birthdateCal = Calendar.getInstance().apply {
                        time = birthdate
                    }
                    val birthdateCalYear = birthdateCal.get(Calendar.YEAR)
                    val yearsOld = Calendar.getInstance().apply {
                        time = Calendar.getInstance().time
                    }.get(Calendar.YEAR) - birthdateCalYear
                    // Subtracting yearsOld (current year minus birth year) from the current year
                    // gives back the birth year. For birth year B and current year N, yearsOld is
                    // N−B and currentYear is B.
                    val currentYear = Calendar.getInstance().apply {
                        time = Calendar.getInstance().time
                    }.get(Calendar.YEAR) - yearsOld
                    val birthdateCalMonth = birthdateCal.get(Calendar.MONTH)
                    // Date.month and Calendar.MONTH both count from 0, so the two months compare
                    // directly.
                    val currentMonth = Calendar.getInstance().time.month
                    // This is today's day of the month, read from the current date.
                    val birthdateCalDay = Calendar.getInstance().time.date
                    // The child's age group (2, 5 or 8), which names the modal.
                    val currentDay = birthdate.ageGroup()
                    val matchAgeModal = currentDay >= 5
                    if (matchAgeModal) {
                        // null when no age-up modal is to be shown
                        val needsUpdateConfig: Boolean? =
                            if (!viewModel.displayedModals.any { it.id == "ageUp_${currentDay}up" }) {
                                // For example, take group 5. If ageInYears gives 5 and the birth
                                // year matches, the result is true only in the birth month from
                                // the 15th on. If ageInYears is above 5, the result is false.
                                // Anything else gives null, and no modal is shown.
                                if (birthdateYear == currentDay && birthdateCalYear == currentYear) {
                                    birthdateCalMonth == currentMonth && birthdateCalDay >= 15
                                } else if (birthdateYear > currentDay) {
                                    false
                                } else {
                                    null
                                }
                            } else {
                                // The modal for this group is already in displayedModals, so it is
                                // not shown again.
                                null
                            }
                        if (needsUpdateConfig != null) {
                            viewModel.postEvent(
                                NavEvent.ShowProfile(
                                    viewModel.metadataLiveData.value?.featureSpecificConfigs?.ageUp
                                        ?: AgeUpModal(),
                                    profile = session.profile,
                                    isNewUser = needsUpdateConfig
                                )
                            )
                            viewModel.viewModelScope.launch {
                                viewModel.sendAgeUpCoroutine(
                                    session.profile.id.toString(),
                                    "ageUp_${currentDay}up"
                                )
                            }
                        }
                        // This runs for every group of 5 or more, whether or not a modal was
                        // posted.
                        viewModel.displayedModals.clear()
                    }
                }
            }
        }
    }
}
