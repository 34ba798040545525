/*
 * Turns system bar insets into padding. The bottom inset pads the bottom navigation and the top
 * inset pads the app bar, and each view keeps its other paddings. On API 30 and later the values
 * come from the systemBars insets; older versions read the systemWindowInset values.
 */
package com.bravolor.mobile.layout.navhost

import android.graphics.Insets
import android.os.Build
import android.view.View
import android.view.WindowInsets

class WindowInsetsListener(private val fragment: NavHostFragment) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bottomInsets: Insets = insets.getInsets(WindowInsets.Type.systemBars())
            // On API 30 and later, the bottom nav padding is left unchanged while the activity is
            // in multi-window mode; the older branch has no such check.
            if(!fragment.requireActivity().isInMultiWindowMode) {
                val navigationView = fragment.binding!!.bottomNav
                navigationView.setPadding(navigationView.paddingLeft, navigationView.paddingTop, navigationView.paddingRight, bottomInsets.bottom)
            }
            val appbar = fragment.binding!!.appBar!!
            appbar.setPadding(appbar.paddingLeft, bottomInsets.top, appbar.paddingRight, appbar.paddingBottom)
        }
        else // Api < 30
        {
            val navigationView = fragment.binding!!.bottomNav
            navigationView.setPadding(navigationView.paddingLeft, navigationView.paddingTop, navigationView.paddingRight, insets.systemWindowInsetBottom)
            val appbar = fragment.binding!!.appBar!!
            appbar.setPadding(appbar.paddingLeft, insets.systemWindowInsetTop, appbar.paddingRight, appbar.paddingBottom)
        }
        // The insets are returned unchanged after the padding is applied.
        return insets
    }
}
