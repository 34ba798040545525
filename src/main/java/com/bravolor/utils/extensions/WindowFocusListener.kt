/*
 * Hands every window focus change to the callback as a Boolean flag.
 */
package com.bravolor.utils.extensions

import android.view.ViewTreeObserver

class WindowFocusListener(
    val callback: (Boolean) -> Unit
) : ViewTreeObserver.OnWindowFocusChangeListener {
    override fun onWindowFocusChanged(hasFocus: Boolean) = callback(hasFocus)
}
