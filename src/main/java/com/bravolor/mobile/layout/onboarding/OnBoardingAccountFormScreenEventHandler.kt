/*
 * Turns each ScreenEvent of the account form into navigation or dialogs on the given fragment,
 * acting as a plain function. ShowNextScreen goes to email verification when that is required.
 * Otherwise, when there is exactly one profile, it activates that profile and reports its
 * analytics properties before opening main by deep link; in every other case it navigates by
 * action id. ShowTextDialog shows a titled text dialog. The sync event fills the fragment's
 * pending history and dialog map, then hands control to onSyncFinished; other events are ignored.
 */
package com.bravolor.mobile.layout.onboarding

import android.net.Uri
import android.os.Bundle
import androidx.navigation.navOptions
import com.bravolor.alsazo.authentication.ageGroupOf
import com.bravolor.alsazo.authentication.ageInYears
import com.bravolor.common.ui.dialog.SyncHistoryDialogFragment
import com.bravolor.common.ui.dialog.TextDialog
import analytics.UserProperties
import tv.sensical.android.R

class OnBoardingAccountFormScreenEventHandler(private val fragment: OnBoardingAccountFormFragment) :
    (ScreenEvent) -> Unit {

    override fun invoke(screenEvent: ScreenEvent) {
        when (screenEvent) {
            is ScreenEvent.ShowNextScreen -> {
                // The email-verification route passes no arguments and no nav options, so
                // EntryNavOptions applies only to the two main-app routes.
                if (screenEvent.isEmailVerificationRequired) {
                    fragment.navController.navigate(
                        R.id.action_accountForm_to_emailVerification,
                        null, null
                    )
                } else {
                    val navOptions = navOptions(EntryNavOptions)
                    val viewModel =
                        fragment.viewModel

                        // A single profile is made active and the user goes straight to main
                        val canViewModelGoToMainApp = run {
                            val auth = viewModel.authenticationManager
                            return@run when {
                                // Unless there is exactly one profile, none is made active and navigation
                                // goes through the action id instead of the deep link.
                                auth.profiles.size != 1 -> false
                                else -> {
                                    val profiles = auth.profiles
                                    // profiles[0] cannot be out of range here because the size was
                                    // just checked to be exactly one.
                                    auth.setActiveProfile(profiles[0])
                                    // Update Analytics
                                    val profile = profiles.getOrNull(0)
                                    val group = auth.currentGroup
                                    // If the birthdate is absent, the age group is an empty
                                    // string; otherwise the age in years is mapped to a group and
                                    // turned into a string.
                                    val ageGroup = profiles[0].customData.birthdate?.let { ageGroupOf(ageInYears(it)).toString() } ?: ""
                                    // Missing profile or user ids become empty strings, and a
                                    // missing group gives a groupId of "0".
                                    val properties = UserProperties(
                                        userId = profile?.id?.toString() ?: "",
                                        groupId = (group?.id ?: 0).toString(),
                                        ageGroup = ageGroup,
                                        parentId = auth.currentUser?.id?.toString() ?: "",
                                    ).properties
                                    viewModel.analyticsService.setUserProperties(properties)
                                    return@run true
                                }
                            }
                        }

                    when {
                        // Both routes use the same navOptions; only the target differs, by deep
                        // link or by action id.
                        canViewModelGoToMainApp -> fragment.navController.navigate(Uri.parse("app://video.example/main"), navOptions)
                        else -> fragment.navController.navigate(
                            R.id.action_accountForm_to_main_nav_graph,
                            null, navOptions
                        )
                    }
                }
            }
            is ScreenEvent.ShowTextDialog ->
                TextDialog().also {
                    // The Pair's first value becomes the title argument and its second value
                    // becomes the text argument; the dialog is shown with an empty tag.
                    it.setArguments(Bundle().apply {
                        putString("arg_title", screenEvent.textContent.first)
                        putString("arg_text", screenEvent.textContent.second)
                    })
                }.show(fragment.parentFragmentManager, "")

            is ScreenEvent.CreateSyncRecentlyWatchedHistoryDialogs -> {
                // The fragment keeps a mutable copy; onSyncFinished offers its entries one by one and
                // starts onboarding once none is left.
                fragment.pendingHistory = screenEvent.profiles.toMutableList()
                // Entries are keyed by age-group range, so a repeated range overwrites the earlier
                // dialog model.
                screenEvent.ageGroups.forEach {
                    fragment.syncDialogs[it.ageGroupRange] =
                        SyncHistoryDialogFragment.DataModel(
                        ctaNo = screenEvent.ctaNo,
                        ctaYes = screenEvent.ctaYes,
                        title = screenEvent.title,
                        ageGroup = it.ageGroupRange,
                        assetsWatched = it.assetsWatched,
                        bookmarksStored = it.bookmarksStored,
                        description = screenEvent.description
                    )
                }
                // This runs only after pendingHistory and syncDialogs are both populated, so the
                // first call sees the full state; null is passed as its argument.
                fragment.onSyncFinished(null)
            }
            else -> Unit
        }
    }
}
