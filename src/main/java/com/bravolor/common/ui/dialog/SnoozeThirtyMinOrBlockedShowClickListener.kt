/*
 * The kind value picks the role. Kind 0 sends 30 × 60000 = 1800000 ms to a TimeOptionMobileDialog
 * listener. Any other value finds the view's ContentFilteringDetailsFragment and, if it is an
 * allow-show listener, passes it the BlockedShowView presenter's media entity.
 */
package com.bravolor.common.ui.dialog

import android.view.View
import com.bravolor.mobile.ui.cards.views.BlockedShowView
import org.koin.core.component.KoinComponent
import com.bravolor.mobile.layout.parentalzone.contentfiltering.ContentFilteringDetailsFragment
import fragments.FragmentFinder

class SnoozeThirtyMinOrBlockedShowClickListener(val target: KoinComponent, val kind: Int): View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The cast throws if target is not a TimeOptionMobileDialog, so kind 0 requires
                // one.
                target as TimeOptionMobileDialog
                // 30 minutes
                target.listener?.onTimeSelected(1800000L)
            }
            else -> (FragmentFinder.findFragmentForView<ContentFilteringDetailsFragment>(v) as? BlockedShowView.onAllowShowClickListener)?.onButtonClick((target as BlockedShowView).presenter?.mediaEntity)
        }
    }

}
