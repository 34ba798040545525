/*
 * Wraps a PopupWindow as a function that dismisses it when invoked.
 */
package com.bravolor.mobile.utils.extensions

import android.widget.PopupWindow

class PopupDismissAction(
    private val window: PopupWindow
) : () -> Unit {
    override fun invoke() = window.dismiss()
}
