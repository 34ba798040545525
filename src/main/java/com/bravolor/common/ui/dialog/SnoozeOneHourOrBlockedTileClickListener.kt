/*
 * The kind value picks the role. Kind 0 sends 60 × 60000 = 3600000 ms to a TimeOptionMobileDialog
 * listener. Any other value finds the view's ContentFilteringDetailsFragment and, if it is an
 * allow-video listener, passes it the tile presenter's media entity.
 */
package com.bravolor.common.ui.dialog

import android.view.View
import com.bravolor.mobile.ui.cards.views.BlockedTileCardView
import org.koin.core.component.KoinComponent
import com.bravolor.mobile.layout.parentalzone.contentfiltering.ContentFilteringDetailsFragment
import fragments.FragmentFinder

class SnoozeOneHourOrBlockedTileClickListener(val target: KoinComponent, val kind: Int): View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The cast throws if target is not a TimeOptionMobileDialog, so kind 0 requires
                // one.
                target as TimeOptionMobileDialog
                // 1 hour
                target.listener?.onTimeSelected(3600000L)
            }
            else -> (FragmentFinder.findFragmentForView<ContentFilteringDetailsFragment>(v) as? BlockedTileCardView.onAllowVideoClickListener)?.onButtonClick((target as BlockedTileCardView).presenter?.mediaEntity)
        }
    }

}
