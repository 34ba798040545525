/*
 * Sizes the content details header to the status bar each time window insets are applied to the
 * root MotionLayout. The top inset becomes the height of the header's center image in both its
 * start and end constraint sets. The header itself, in the root's end set, gets that height plus
 * the action bar offset computed in initNavController.
 */
package com.bravolor.mobile.layout.content

import android.os.Build
import android.view.View
import android.view.WindowInsets
import androidx.constraintlayout.motion.widget.MotionLayout
import app.databinding2.ContentBinding
import tv.sensical.android.R

class WindowInsetsListener(private val fragment: ContentDetailsFragment, private val offset: Int) :
    View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        fragment.run {
            // API 30 and later read the system bars inset; older releases use the deprecated top
            // system window inset.
            val statusBarHeight =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    insets.getInsets(WindowInsets.Type.systemBars()).top
                } else {
                    @Suppress("DEPRECATION")
                    insets.getSystemWindowInsetTop()
                }

            ((binding!! as ContentBinding).headerView.root as MotionLayout).getConstraintSet(R.id.start)
                .constrainHeight((binding!! as ContentBinding).headerView.imageCenter.id, statusBarHeight)
            ((binding!! as ContentBinding).headerView.root as MotionLayout).getConstraintSet(R.id.end)
                .constrainHeight((binding!! as ContentBinding).headerView.imageCenter.id, statusBarHeight)
            (view as MotionLayout).getConstraintSet(R.id.end)
                ?.also { motionLayout ->
                    motionLayout
                        .constrainHeight(
                            (binding!! as ContentBinding).headerView.root.id,
                            statusBarHeight + offset
                        )
                }
        }
        // Insets are returned unconsumed, so they are still dispatched to child views.
        return insets
    }
}
