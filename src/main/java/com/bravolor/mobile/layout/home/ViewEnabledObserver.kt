/*
 * Applies the view model's viewEnabled value to the home list: it records the mode on the fragment
 * and sets the RecyclerView's fling listener, adapter and layout manager, with no item animator.
 * In inline mode it uses the alpha layout manager, swaps in a new touch listener and collects the
 * hero views from the nav host and the binding, then hides or shows them according to the current
 * suppression state. In the other mode it uses a plain vertical list.
 */
package com.bravolor.mobile.layout.home

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.HomeBinding
import com.bravolor.mobile.ui.recycler.VerticalAlphaLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import tv.sensical.android.R

class ViewEnabledObserver(private val fragment: HomeFragment) : Observer<Boolean> {
    /**
     * Kept so a repeated true value can remove the listener added last time instead of stacking a
     * second one.
     */
    private var itemTouchListener: RecyclerView.OnItemTouchListener? = null

    override fun onChanged(isEnabled: Boolean) {
        with(fragment) {
            // Set before the rest of the setup, because the layout manager choice below and later
            // fragment methods read it.
            isViewEnabled = isEnabled
            val homeBinding = binding as HomeBinding
            (homeBinding.indicatorOne as? RecyclerView).also {
                it?.setOnFlingListener(HomeFlingListener(this, it))
                it?.setItemAnimator(null)
                it?.setAdapter(adapter)
                // Each change builds a new layout manager, so a toggle resets the list's layout
                // state.
                it?.setLayoutManager(
                    when {
                        isViewEnabled -> {
                            VerticalAlphaLayoutManager(requireContext())
                        }

                        else -> {
                            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                        }
                    },
                )
                if (isViewEnabled) {
                    this@ViewEnabledObserver.itemTouchListener?.let { old -> it?.removeOnItemTouchListener(old) }
                    this@ViewEnabledObserver.itemTouchListener =
                        HomeTouchListener(fragment).also { listener -> it?.addOnItemTouchListener(listener) }
                    // If no NavHostFragment is found, heroViews stays unchanged and nothing is
                    // hidden or shown.
                    findNavHostFragment(parentFragment?.parentFragmentManager)?.also { navHostFragment ->
                        heroViews =
                            arrayOf<View?>(
                                navHostFragment.requireView().findViewById<AppBarLayout>(R.id.appbar),
                                navHostFragment.requireView().findViewById<BottomNavigationView>(R.id.navigationView),
                                homeBinding.indicatorOne,
                                homeBinding.indicatorTwo,
                                homeBinding.rootLayout,
                            )
                        // Hides or restores the views right away, so a list rebuilt while the
                        // player is full screen does not show the toolbar or bottom navigation.
                        setViewsSuppressed(
                            homeBinding.viewModel?.backgroundSuppressed == true,
                            heroViews,
                        )
                    }
                }
            }
        }
    }
}
