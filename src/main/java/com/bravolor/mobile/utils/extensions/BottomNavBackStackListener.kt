package com.bravolor.mobile.utils.extensions

import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

class BottomNavBackStackListener(
    private val isOnFirstFragment: Ref.BooleanRef,
    private val fragmentManager: FragmentManager,
    private val firstFragmentTag: String,
    private val bottomNavigation: BottomNavigationView,
    private val menuItemId: Int,
    private val selectedNavController: MutableLiveData<NavController>
) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        // Only when not on the first fragment: the menu item is reselected unless some back stack
        // entry still carries the first fragment's tag.
        if (!isOnFirstFragment.element) {
            val hasBackStackFirstFragment = (0 until fragmentManager.backStackEntryCount).any {
                fragmentManager.getBackStackEntryAt(it).name == firstFragmentTag
            }

            if (!hasBackStackFirstFragment)
                bottomNavigation.selectedItemId = menuItemId
        }
        // The shown tab goes back to its start only when it has lost its destination (popped by
        // the back button), so a tab keeps the page that a link opened in it.
        selectedNavController.value?.takeIf { it.currentDestination == null }?.apply {
            // An IllegalStateException from this call is logged and dropped, so a back stack
            // change never propagates it.
            try {
                navigate(graph.id, null, null)
            } catch (e: IllegalStateException) {
                Log.e("BottomNavigation", "addOnBackStackChangedListener: $e")
            }
        }
    }
}
