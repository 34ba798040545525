package com.bravolor.mobile.utils.extensions

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/** Reselecting a bottom tab pops its back stack to the tab's start destination. */
class BottomNavReselectListener(
    private val indexToTags: SparseArray<String>,
    private val fragmentManager: FragmentManager
) : BottomNavigationView.OnNavigationItemReselectedListener {
    override fun onNavigationItemReselected(item: MenuItem) {
        val fragment = fragmentManager.findFragmentByTag(indexToTags[item.itemId]) as? NavHostFragment ?: return
        val navController = fragment.navController
        // A tab without a graph has no destination and nothing to pop.
        navController.currentDestination ?: return
        navController.popBackStack(navController.graph.startDestinationId, false)
    }
}
