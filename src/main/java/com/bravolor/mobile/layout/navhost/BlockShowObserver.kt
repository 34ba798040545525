package com.bravolor.mobile.layout.navhost

import androidx.lifecycle.f0_2

class BlockShowObserver (
    private val fragment: NavHostFragment,
    private val viewModel: NavHostViewModel)
    : f0_2<Int> {
    /**
     * Each value builds a new MenuItemsObserver carrying t, registered on menuItems.
     */
    override fun d(t: Int?) {
        viewModel.menuItems.e(fragment.t(), MenuItemsObserver(viewModel, fragment, t))
    }
}
