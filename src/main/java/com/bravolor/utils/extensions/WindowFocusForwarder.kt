/*
 * Passes each window focus change, gained or lost, straight to the callback.
 */
package com.bravolor.utils.extensions

import android.view.ViewTreeObserver

class WindowFocusForwarder(
    val callback: (Boolean) -> Unit
) : ViewTreeObserver.OnWindowFocusChangeListener {
    override fun onWindowFocusChanged(hasFocus: Boolean) = callback(hasFocus)
}
