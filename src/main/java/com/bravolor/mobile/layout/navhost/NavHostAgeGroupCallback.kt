package com.bravolor.mobile.layout.navhost

import com.bravolor.common.ui.dialog.AgeGroupDialog
import tv.sensical.android.R

/** Callback of the age-group dialog opened after an age-up: confirming reloads the main screen. */
class NavHostAgeGroupCallback(
    private val fragment: NavHostFragment,
    private val dialog: AgeGroupDialog
) : AgeGroupDialog.AgeGroupDialogCallback {
    override fun onConfirm() {
        dialog.dismiss()
        fragment.navController.navigate(R.id.action_mainFragment_to_homefragment, null, null)
    }

    override fun onCancel() {
        dialog.dismiss()
    }
}
