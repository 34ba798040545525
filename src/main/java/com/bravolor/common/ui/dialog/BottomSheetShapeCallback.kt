/*
 * Restyles a bottom sheet when it reaches the expanded state, swapping its background for a new
 * shape drawable built from the SensicalShapeAppearanceBottomSheetDialog style. BaseSensicalDialog
 * attaches it to the phone bottom sheet's behavior, and the dialog is used only for its context.
 */
package com.bravolor.common.ui.dialog

import android.view.View
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import tv.sensical.android.R

class BottomSheetShapeCallback(val dialog: BaseSensicalDialog): BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Sliding needs no handling; only state changes restyle the sheet.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if(newState == BottomSheetBehavior.STATE_EXPANDED){
            val bottomSheetDialog = dialog
            // Rebuild the sheet background with the bottom sheet shape, keeping its colours, elevation and stroke
            val shapeAppearanceModel = ShapeAppearanceModel.builder(bottomSheetDialog.requireContext(), 0, R.style.SensicalShapeAppearanceBottomSheetDialog).build()
            // The sheet's background must be a MaterialShapeDrawable, or this cast throws. A fresh
            // drawable is built on every expansion.
            val background = bottomSheet.background as MaterialShapeDrawable
            val newBackground = MaterialShapeDrawable(shapeAppearanceModel)
            newBackground.initializeElevationOverlay(bottomSheetDialog.requireContext())
            newBackground.fillColor = background.fillColor
            newBackground.setTintList(background.tintList)
            newBackground.elevation = background.elevation
            newBackground.strokeWidth = background.strokeWidth
            newBackground.strokeColor = background.strokeColor
            ViewCompat.setBackground(bottomSheet, newBackground)
        }
    }
}
