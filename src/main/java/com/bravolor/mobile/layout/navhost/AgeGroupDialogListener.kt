package com.bravolor.mobile.layout.navhost

import androidx.core.os.bundleOf
import com.bravolor.common.ui.dialog.AgeGroupDialog
import com.bravolor.common.ui.dialog.AgeUpDialog
import com.bravolor.common.ui.dialog.AgeUpDialogFragment
import com.bravolor.common.ui.dialog.BaseSensicalDialog as BaseDialogFragment
import app.config.AppConfig
import app.model2.GroupUser
import java.text.DateFormatSymbols

/**
 * Listener for user interaction with [AgeUpDialog].
 *
 * @property dialog The [AgeUpDialog] this listener belongs to
 * @property fragment The fragment of the [NavHostFragment]
 * @property customInfo Custom details etc
 * @property user The profile the dialog is about
 * @property isNewUser true if the user is in their birth month
 */
class AgeGroupDialogListener(
    private val dialog: AgeUpDialog,
    private val fragment: NavHostFragment,
    private val customInfo: AppConfig.FeatureSpecificConfigs.AgeUpModal,
    private val user: GroupUser,
    private val isNewUser: Boolean
) : AgeUpDialog.AgeUpListener {

    /**
     * The user has clicked on the primary call-to-action button.
     * This opens the age group dialog.
     */
    override fun onPrimaryAction() {
        // Without a birth date, nothing is shown.
        user.customData.birthdate?.also { birthDate ->
            val age = birthDate.age().toString()
            val month = birthDate.month()
            // month is used directly as an index into the locale's month names, where 0 is
            // January.
            val monthString = DateFormatSymbols.getInstance().months[month]
            val ageGroup = birthDate.ageGroup()
            // Only age groups 8 and 5 have a range text. Any other group returns without opening
            // the age group dialog.
            val ageRange: String =
                when (ageGroup) {
                    8 -> {
                        "8 to 10"
                    }
                    5 -> {
                        "5 to 7"
                    }
                    else -> return@also
                }

            val title: String
            val message: String
            // The birth-month text has no {month} placeholder filled; the later text also names
            // the month.
            if (isNewUser) {
                title = customInfo.duringBirthMonth.parentsModalTitle
                message = customInfo.duringBirthMonth.parentsModalBody.replace(
                    "{age}" to age,
                    "{minAge} to {maxAge}" to ageRange
                )
            } else {
                title = customInfo.afterBirthMonth.parentsModalTitle
                message = customInfo.afterBirthMonth.parentsModalBody.replace(
                    "{age}" to age,
                    "{month}" to monthString,
                    "{minAge} to {maxAge}" to ageRange
                )
            }
            val confirm = customInfo.commonAgeUpModal.watchCta

            bundleOf(
                "PROFILE_AGE_GROUP" to ageGroup,
                "CONTENT_TITLE" to title,
                "CONTENT_BODY" to message,
                "CONTENT_ACTION" to confirm
            ).also {
                // Opens over the age-up dialog, which stays open until onSecondaryAction or this
                // dialog's confirmation (NavHostAgeGroupCallback) dismisses it.
                AgeUpDialogFragment().apply {
                    arguments = it
                    // The callback receives this new dialog, not the age-up dialog.
                    listener = NavHostAgeGroupCallback(fragment, this)
                    show(fragment.requireFragmentManager(), BaseDialogFragment.TAG)
                }
            }
        }
    }

    /**
     * Dismiss this dialog.
     */
    override fun onSecondaryAction() {
        dialog.dismiss()
    }
}
