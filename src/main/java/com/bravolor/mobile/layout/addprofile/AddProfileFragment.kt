/*
 * Add-profile screen built on the shared profile form: it hides the step progress bar and reacts
 * to the view model's sync-dialog event. When the chosen age has nothing watched and no bookmarks,
 * it saves at once without syncing. Otherwise it shows a dialog whose yes and no buttons call back
 * into the view model with sync true or false, and that call creates the profile.
 */
package com.bravolor.mobile.layout.addprofile

import android.os.Bundle
import android.view.View
import com.bravolor.common.ui.dialog.SyncHistoryDialogFragment
import com.bravolor.utils.Event
import app.databinding2.AddProfileBinding
import annotations.FragmentLayout as ScreenLayout
import tv.sensical.android.R

@ScreenLayout(layoutId = R.layout.fragment_onboarding_kid_profile_form)
class AddProfileFragment : ProfileFormFragment<AddProfileEvent, AddProfileViewModel>(
    AddProfileViewModel::class
) {
    override fun initNavController(savedState: Bundle?) {
        super.initNavController(savedState)
        (binding as AddProfileBinding).stepProgress.visibility = View.GONE

        viewModel.events.observe(
            viewLifecycleOwner,
            Event.EventObserver { event ->
                when (event) {
                    is AddProfileEvent.SyncRecentlyWatchedHistoryDialogData -> {
                        val cancelCta = event.ctaNo
                        val confirmCta = event.ctaYes
                        val dialogTitle = event.title
                        val dialogText = event.description
                        val age = event.ageGroup
                        val assetsWatched = event.assetsWatched
                        val bookmarksLength = event.bookmarksStored

                        // Example: 0 watched and 0 bookmarks skip the dialog, while 3 watched and
                        // 0 bookmarks show it; negative counts count as empty.
                        if (assetsWatched <= 0 && bookmarksLength <= 0) {
                            viewModel.onSyncSaveClick(false)
                        } else {
                            val dialog = SyncHistoryDialogFragment()
                            val dataBundle = Bundle()

                            dataBundle.apply {
                                putString("arg_title", dialogTitle)
                                putString("arg_desc", dialogText)
                                putString("arg_negative", cancelCta)
                                putString("arg_affirmative", confirmCta)
                                putString("arg_age_group", age)
                                putInt("arg_assets_watched", assetsWatched)
                                putInt("arg_bookmarks_stored", bookmarksLength)
                            }

                            dialog.arguments = dataBundle

                            // Both listeners hold this fragment and call
                            // viewModel.onSyncSaveClick, with true for yes and false for no.
                            dialog.affirmativeListener = SyncYesClickListener(this)
                            dialog.negativeListener = SyncNoClickListener(this)
                            dialog.show(parentFragmentManager, "SensicalSyncRecentlyWatchedHistoryDialog")
                        }
                    }
                }
            }
        )
    }

    companion object {

        const val initialPosition = 0

    }
}
