/*
 * When the bottom-sheet dialog is shown, this tells the owning dialog its content is ready. It
 * then forces the sheet to the fully expanded state instead of the default collapsed height.
 */
package com.bravolor.common.ui.dialog

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(val owner: BaseSensicalDialog, val dialog: BottomSheetDialog) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        owner.onContentReady()
        // Retrieve the BottomSheetBehavior
        val bottomSheetBehavior = dialog.behavior
        // Expand the sheet
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

}
