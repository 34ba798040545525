package com.bravolor.common.ui.dialog

import android.view.View
import com.bravolor.mobile.ui.cards.views.BlockedShowView
import app.scope.KoinComponent

/**
 * Kind 0 needs a TimeOptionMobileDialog target and reports 1,800,000 ms. Other kinds need a
 * BlockedShowView.
 */
class SnoozeThirtyMinOrBlockedShowClickListener(val target: KoinComponent, val kind: Int): View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                target as TimeOptionMobileDialog
                // 30 minutes
                target.listener?.onTimeSelected(1800000L)
            }
            else -> BlockedShowView.onAllowShowClick(target as BlockedShowView, v)
        }
    }

}
