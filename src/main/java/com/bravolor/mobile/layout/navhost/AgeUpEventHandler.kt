/*
 * Turns a ShowProfile navigation event into the age-up dialog for that profile and ignores every
 * other event. The event says whether the profile is in its birth month, which picks between the
 * during- and after-birth-month texts of the configured modal. The profile's name and computed age
 * fill the placeholders in the title and body. The dialog gets an AgeGroupDialogListener for its
 * buttons and is stored on the fragment before it is shown.
 */
package com.bravolor.mobile.layout.navhost

import androidx.core.os.bundleOf
import com.bravolor.common.ui.dialog.AgeUpDialog
import com.bravolor.common.ui.dialog.BaseSensicalDialog as BaseDialogFragment

class AgeUpEventHandler(private val fragment: NavHostFragment) : (NavEvent) -> Unit {
    override fun invoke(event: NavEvent) {
        if (event is NavEvent.ShowProfile) {
            val isNewUser = event.isNewUser
            event.profile.also { profile ->
                val who = profile.displayName
                // No dialog is shown when the profile has no birthdate.
                profile.customData.birthdate?.also { birthDate ->
                    val age = birthDate.age().toString()
                    val group = birthDate.ageGroup()
                    val view_image = profile.avatarUrl
                    val customInfo = event.ageUpModal

                    val titleString = if (isNewUser) {
                        customInfo.duringBirthMonth.kidsModalTitle
                    } else {
                        customInfo.afterBirthMonth.kidsModalTitle
                    }
                    // Only {name} is replaced in the title and only {age} in the body, so any
                    // other placeholder stays in the text as written.
                    val titleReplaced = titleString.replace("{name}", who)
                    val messageString = if (isNewUser) {
                        customInfo.duringBirthMonth.kidsModalBody
                    } else {
                        customInfo.afterBirthMonth.kidsModalBody
                    }
                    val messageReplaced = messageString.replace("{age}", age)
                    val confirm = customInfo.commonAgeUpModal.watchCta
                    val cancel = customInfo.commonAgeUpModal.moreCta

                    AgeUpDialog().apply {
                        arguments = bundleOf(
                            "IS_IN_BIRTH_MONTH" to isNewUser,
                            "PROFILE_AGE_GROUP" to group,
                            "CONTENT_DIALOG_IMAGE" to view_image,
                            "CONTENT_TITLE" to titleReplaced,
                            "CONTENT_BODY" to messageReplaced,
                            "CONTENT_ACTION" to confirm,
                            "CONTENT_OTHERS" to cancel
                        )
                        // The listener gets the same texts and birth-month flag, so the follow-up
                        // age group dialog matches this one.
                        listener = AgeGroupDialogListener(this, fragment, customInfo, profile, isNewUser)
                    }.also {
                        // Stored on the fragment before show, so the fragment already holds the
                        // open dialog when it appears.
                        fragment.ageUpDialog = it
                        it.show(fragment.requireFragmentManager(), BaseDialogFragment.TAG)
                    }
                }
            }
        }
    }
}
