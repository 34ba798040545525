/*
 * Turns each ProfileState sent by the detail ViewModel into a UI action on the fragment. Three
 * states open picker dialogs seeded with the current age, avatar or month, one shows a success
 * snackbar, one asks to confirm deletion and one navigates away. Each picker is stored in
 * fragment.dialogFragment and gets the fragment as its callback, so a choice goes back to the
 * fragment rather than to this handler. The when has no else branch, so a state outside these six
 * does nothing.
 */
package com.bravolor.mobile.layout.parentalzone.profiles

import androidx.navigation.fragment.NavHostFragment
import com.bravolor.common.ui.SelectionListener
import com.bravolor.common.ui.dialog.AgeKeypadDialog
import com.bravolor.common.ui.dialog.ConfirmDialogFragment
import com.bravolor.common.ui.dialog.MonthPickerDialog
import com.bravolor.mobile.layout.onboarding.dialogs.AvatarPickDialog
import tv.sensical.android.R

/**
 * Handles various state changes in ProfileDetailFragment by showing dialogs for age, avatar, or month selection
 * or updating the UI based on user actions like deleting a profile.
 *
 * @property fragment The ProfileDetailFragment that initiated the handler.
 */
class ProfileDetailEventHandler(private val fragment: ProfileDetailFragment) : (ProfileState) -> Unit {
    override fun invoke(it: ProfileState) {
        when (it) {
            ProfileState.Unselected.INSTANCE -> {
                // The age picker is seeded with birthYear as text; for example, an age of 7 gives
                // the key "7", and a profile without a birthdate gives "0".
                val key = "${fragment.viewModel.birthYear.get()}"
                val dialog = AgeKeypadDialog()
                dialog.selectionKey = key
                dialog.callback = fragment
                fragment.dialogFragment = dialog
                dialog.show(
                    fragment.parentFragmentManager,
                    AgeKeypadDialog.TAG2,
                    )
            }
            ProfileState.Pending.INSTANCE -> {
                val dialog = AvatarPickDialog.newInstance("${fragment.viewModel.email.get()}")
                // This unchecked cast throws ClassCastException unless the fragment implements
                // SelectionListener.
                dialog.avatarCallback = fragment as SelectionListener<Any?>
                fragment.dialogFragment = dialog
                dialog.show(fragment.parentFragmentManager, AvatarPickDialog.TAG)
            }
            ProfileState.Archived.INSTANCE -> {
                val key = "${fragment.viewModel.birthMonth.get()}"
                val dialog = MonthPickerDialog()
                dialog.selectionKey = key
                dialog.callback = fragment
                fragment.dialogFragment = dialog
                dialog.show(
                    fragment.parentFragmentManager,
                    MonthPickerDialog.TAG3,
                    )
            }
            ProfileState.Active.INSTANCE -> {
                fragment.showSnackBar(fragment.getString(R.string.success_update_profile))
            }
            ProfileState.Blocked.INSTANCE -> {
                val config = ConfirmDialogFragment.DialogBuilder()
                config.title = fragment.getString(R.string.profile_delete_title)
                config.message = fragment.getString(R.string.profile_delete_message)
                val positiveButton =
                    config.ButtonBuilder(fragment.getString(R.string.delete_account_positive_text))
                // Confirming runs SaveProfileAction with this fragment, while the negative button
                // is given no listener.
                positiveButton.listener = SaveProfileAction(fragment)
                config.positiveButton = positiveButton
                val negativeButton =
                    config.ButtonBuilder(fragment.getString(R.string.delete_account_negative_text))
                negativeButton.listener = null
                config.negativeButton = negativeButton
                ConfirmDialogFragment.DialogFactory.create(config).show(
                    fragment.parentFragmentManager,
                    "delete_dialog_tag",
                    )
            }
            ProfileState.Unknown.INSTANCE -> {

                // Show different nav graph depending on phone or tablet
                val controller = if (fragment.resources.getBoolean(R.bool.isTablet)) {
                    // On tablets the controller comes from the fragment's grandparent. If either
                    // parent is null, controller is null and the navigate call below is skipped.
                    fragment.parentFragment?.parentFragment?.let { NavHostFragment.findNavController(it) }
                } else {
                    fragment.navController
                }

                // Go back to who is watching
                controller?.navigate(R.id.action_global_rendaRiaFragment)
            }
        }
    }
}
