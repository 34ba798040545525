/*
 * Turns the kid profile success state into a UI action. Complete and Loading each navigate to
 * their own destination with an empty argument bundle. Failed opens a content type dialog built
 * from the view model's current values. The fragment and view model are held from construction,
 * and their values are read again on every call.
 */
package com.bravolor.mobile.layout.onboarding

import android.os.Bundle
import com.bravolor.common.ui.dialog.ContentTypeDialog
import tv.sensical.android.R

/**
 * Listener that reacts to expected updates to the kid profile success state.
 */
class ProfileSuccessStateHandler(
    private val fragment: OnBoardingProfileSuccessFragment,
    private val viewModel: OnBoardingProfileSuccessViewModel
) : (ProfileState) -> Unit {
    /**
     * Caused when the observed value changes.
     * Navigates or shows the content type dialog depending on the state.
     */
    override fun invoke(value: ProfileState) {
        when (value) {
            is ProfileState.Complete -> {
                fragment.navController.navigate(
                    R.id.action_navigate_to_profile_form,
                    Bundle(),
                    null
                )
            }
            is ProfileState.Failed -> {
                // The dialog is shown only while the fragment is attached to an activity; with no
                // activity, the Failed state does nothing.
                fragment.activity?.let {
                    val dialogTag = ContentTypeDialog.TAG
                    // Missing live data values fall back to an empty name and an age of 0, so the
                    // dialog always receives both arguments.
                    val profileName = viewModel.profileNameLiveData.value ?: ""
                    val profileAge = viewModel.profileAgeLiveData.value ?: 0
                    val avatar = viewModel.profileName

                    val contentTypeDialog = ContentTypeDialog().apply {
                        arguments = Bundle().apply {
                            putInt("age_group", profileAge)
                            putString("kid_name", profileName)
                            putString("logo_url", avatar)
                        }
                    }

                    // The dialog is added to the activity's fragment manager under
                    // ContentTypeDialog.TAG.
                    contentTypeDialog.show(it.supportFragmentManager, dialogTag)
                }
            }
            is ProfileState.Loading -> fragment.navController.navigate(
                R.id.action_kidsProfileSucess_to_accountForm,
                Bundle(),
                null
            )
        }

    }
}
