package com.bravolor.mobile.layout.onboarding

import android.view.View
import com.bravolor.common.ui.dialog.SyncHistoryDialogFragment
import model.ProfileModel

/**
 * Click listener that updates the fragment's profile collections for the given profile
 * and hands the dialog back to the fragment.
 */
class ProfileSelectClickListener(
    private val fragment: OnBoardingAccountFormFragment,
    private val profile: ProfileModel,
    private val dialog: SyncHistoryDialogFragment,
) : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {
        // These steps run in order: drop the entry keyed by this profile id, queue the name, then
        // finish with the dialog.
        fragment
            .syncDialogs
            .remove(profile.ageGroup)

        // A null id queues nothing, but the dialog is still finished.
        profile.id?.let { fragment.syncQueue.add(element = it) }

        fragment.onSyncFinished(dialog)
    }

}
