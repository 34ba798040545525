/*
 * Builds the profile card list from the account's profiles, marks the current and time-blocked
 * ones, and sorts the list with KidsProfileAgeComparator.
 */
package com.bravolor.mobile.layout.rendaria

import com.bravolor.mobile.ui.cards.presenters.KidsProfilePresenter
import com.bravolor.sensical.data.alsazo.authorize.AuthorizeTimeUtils

class SetupViewsContinuation(private val viewModel: RendaRiaViewModel) {

    fun run() {
        val currentSession = viewModel.authenticationManager.sessionData.value
        // Without a session the id is 0L, so no profile is marked as current unless one has id 0.
        val userId: Long = currentSession?.let { AuthorizeTimeUtils.toUserId(currentSession.idLive.value) } ?: 0L
        viewModel.profileItems.value = viewModel.authenticationManager.profiles.map {
            val isTimeBlocked: Boolean = it.customData.isTimeLimitReached
            // For example, if the session user is 5, profile 5 gets a copy with currentUser true,
            // while unblocked others share the base config.
            if ((it.id != userId) && !isTimeBlocked) {
                KidsProfilePresenter(it, viewModel.profileCardBuilder)
            } else {
                KidsProfilePresenter(
                    it,
                    viewModel.profileCardBuilder.copy(
                        currentUser = it.id == userId, timeBlockedUser = isTimeBlocked
                    )
                )
            }
        }.sortedWith(KidsProfileAgeComparator<KidsProfilePresenter>()).toMutableList()
    }
}
