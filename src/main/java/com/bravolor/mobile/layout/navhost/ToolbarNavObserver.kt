package com.bravolor.mobile.layout.navhost

import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import java.util.HashSet

class ToolbarNavObserver(private val fragment: NavHostFragment) : Observer<NavController> {
    override fun onChanged(controller: NavController) {
        val toolbar = fragment.binding!!.toolbar
        // Follow nested graphs down to their start destination
        fun NavDestination.findStartDestination(): NavDestination {
            var startDestination: NavDestination = this
            // Descends while the start node is itself a graph. Throws if a graph's start id is not
            // one of its nodes.
            while (startDestination is NavGraph) {
                val parent = startDestination
                startDestination = parent.findNode(parent.startDestinationId)!!
            }
            return startDestination
        }

        // Get the graph
        var current: NavDestination = controller.graph
        // Get top level destination id
        var topLevelDestinationId = HashSet<Int>()
        current = current.findStartDestination()
        // The innermost start destination is the only top-level destination. Every other
        // destination shows an Up button.
        topLevelDestinationId.add(current.id)
        // Generate the app bar config
        var appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinationId).build()
        // Link the toolbar's title and navigation button to the controller
        NavigationUI.setupWithNavController(toolbar, controller, appBarConfiguration)
    }
}
