/*
 * Copies the top system-bar inset onto the top padding of the fragment's toolbar, keeps the other
 * three paddings, and returns the insets unchanged.
 */
package com.bravolor.mobile.layout.grid.viewall

import android.os.Build
import android.view.View
import android.view.WindowInsets
import app.databinding2.PageToolbarBinding

/**
 * ToolbarInsetsListener applies the top system bar inset as padding on the toolbar.
 *
 * @param fragment Instance of [ViewAllFragment]
 */

class ToolbarInsetsListener(val fragment: ViewAllFragment): View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        // From API 30 the inset comes from getInsets(systemBars()); older versions read
        // systemWindowInsetTop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val androidInsets = insets.getInsets(WindowInsets.Type.systemBars())
           (fragment.binding!! as PageToolbarBinding).toolbar.apply {
                setPadding(paddingLeft, androidInsets.top, paddingRight, paddingBottom)
            }
        } else {
            (fragment.binding!! as PageToolbarBinding).toolbar.apply {
                setPadding(paddingLeft, insets.systemWindowInsetTop, paddingRight, paddingBottom)
            }

        }
        // Returning the insets as received leaves them available for further dispatch.
        return insets
    }

}
