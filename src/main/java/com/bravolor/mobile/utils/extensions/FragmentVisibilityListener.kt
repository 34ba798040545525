/*
 * Reports the top child fragment of the current nav host to a VisibleFragmentHandler on every
 * back-stack change. The shared ObjectRef is read on each call, so replacing its host changes
 * which one is watched, and a null host reports nothing.
 */
package com.bravolor.mobile.utils.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.bravolor.mobile.layout.navhost.VisibleFragmentHandler
import kotlin.jvm.internal.Ref

class FragmentVisibilityListener(
    private val selectedFragment: Ref.ObjectRef<NavHostFragment?>,
    visibleFragmentHandler: VisibleFragmentHandler
) : FragmentManager.OnBackStackChangedListener {
    /**
     * The handler is stored as a function and is called with the fragment.
     */
    private val fragmentBecomesVisibleListener: (Fragment) -> Unit = visibleFragmentHandler

    override fun onBackStackChanged() {
        val fragmentManager = selectedFragment.element?.childFragmentManager

        fragmentManager?.let {
            // Reports the last entry of the child manager's fragment list; an empty list
            // reports nothing.
            it.fragments.lastOrNull()?.let(fragmentBecomesVisibleListener)
        }
    }
}
