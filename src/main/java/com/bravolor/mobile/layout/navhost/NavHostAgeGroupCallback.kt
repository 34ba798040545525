package com.bravolor.mobile.layout.navhost

import com.bravolor.common.ui.dialog.AgeUpDialogFragment
import tv.sensical.android.R

/** Listener of the parents' dialog opened after an age-up: confirming closes it and the age-up notice, and reloads the main screen. */
class NavHostAgeGroupCallback(
    private val fragment: NavHostFragment,
    private val dialog: AgeUpDialogFragment
) : AgeUpDialogFragment.AgeUpDialogListener {
    override fun onConfirm() {
        dialog.dismiss()
        fragment.ageUpDialog?.dismiss()
        fragment.navController.navigate(R.id.action_mainFragment_to_homefragment, null, null)
    }

    override fun onCancel() {
        dialog.dismiss()
    }
}
