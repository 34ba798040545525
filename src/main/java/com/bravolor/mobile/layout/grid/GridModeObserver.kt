/*
 * Reacts to the favorites flag: stores it on the fragment, then subscribes the grid to the plain
 * item list in favorites mode or to the paged items otherwise, both tied to the view lifecycle.
 */
package com.bravolor.mobile.layout.grid

import androidx.lifecycle.Observer

class GridModeObserver(
    private val fragment: BaseGridFragment<*, *, *>,
    private val viewModel: GridViewModel<*>
) : Observer<Boolean> {
    override fun onChanged(favoritesOnly: Boolean) {
        // Stored first so currentItems sees the new mode.
        fragment.favoritesMode = favoritesOnly
        if (fragment.favoritesMode) {
            viewModel.items.observe(fragment.viewLifecycleOwner, GridAdapterObserver(fragment, 0))
        } else {
            viewModel.pagedItems.observe(fragment.viewLifecycleOwner, PagingObserver(fragment, 0))
        }
    }
}
