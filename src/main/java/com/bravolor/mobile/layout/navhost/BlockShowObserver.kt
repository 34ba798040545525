package com.bravolor.mobile.layout.navhost

import androidx.lifecycle.Observer

class BlockShowObserver (
    private val fragment: NavHostFragment,
    private val viewModel: NavHostViewModel)
    : Observer<Int> {
    private var current: BottomNavObserver? = null
    /**
     * Each value builds a new BottomNavObserver carrying t, registered on menuItems.
     */
    override fun onChanged(t: Int) {
        current?.let { viewModel.menuItems.removeObserver(it) }
        current = BottomNavObserver(viewModel, fragment, t).also { viewModel.menuItems.observe(fragment.viewLifecycleOwner, it) }
    }
}
