/*
 * Click handler for a PageMenu next button that moves the selection one step forward. It does
 * nothing at the last option, or with an empty list, where size minus 1 is -1.
 */
package com.bravolor.mobile.ui.custom

import android.view.View

class PageNextClickListener(private val pageMenu: PageMenu) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (this.pageMenu.getSelectedPosition() < this.pageMenu.options.size - 1) {
            var selectedPosition = this.pageMenu.getSelectedPosition()
            ++selectedPosition
            this.pageMenu.setSelectedPosition(selectedPosition)
        }
    }
}
