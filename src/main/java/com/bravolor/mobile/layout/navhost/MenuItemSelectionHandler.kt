/*
 * Records the tapped menu item's id as the view model's selected menu position.
 */
package com.bravolor.mobile.layout.navhost

import android.view.MenuItem

class MenuItemSelectionHandler(private val viewModel: NavHostViewModel) : (MenuItem) -> Unit {
    override fun invoke(menuItem: MenuItem) {
        viewModel.selectedMenuPosition = menuItem.itemId
    }
}
