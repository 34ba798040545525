/*
 * Pins the fragment's toolbar when the observed flag is true, and lets it scroll away and collapse
 * when the flag is false.
 */
package com.bravolor.mobile.layout.parentalzone.learningreports

import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout

class AppBarScrollObserver(
    private val fragment: LearningReportsFragment
) : Observer<Boolean> {

    /**
     * Needs the fragment's view to exist, because binding is read with !!.
     */
    override fun onChanged(isEmpty: Boolean) {
        (fragment.binding!!.toolbar.layoutParams as AppBarLayout.LayoutParams).scrollFlags = if (isEmpty) {
            AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        } else {
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        }
    }
}
