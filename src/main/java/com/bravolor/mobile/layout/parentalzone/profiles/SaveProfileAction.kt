package com.bravolor.mobile.layout.parentalzone.profiles

/**
 * A no-argument callback that passes the save to onSaveClicked.
 */
internal class SaveProfileAction(private val fragment: ProfileDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onSaveClicked()
    }
}
