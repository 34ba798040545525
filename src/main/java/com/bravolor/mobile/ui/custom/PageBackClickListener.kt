/*
 * Click handler for a PageMenu back button that moves the selection one step toward index 0 and
 * does nothing at the first option.
 */
package com.bravolor.mobile.ui.custom

import android.view.View

class PageBackClickListener(private val pageMenu: PageMenu) : View.OnClickListener {

    override fun onClick(view: View?) {
        var selectedPosition = this.pageMenu.getSelectedPosition()
        if (selectedPosition > 0) {
            --selectedPosition
            this.pageMenu.setSelectedPosition(selectedPosition)
        }
    }
}
