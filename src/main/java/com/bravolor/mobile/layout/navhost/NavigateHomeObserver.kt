/*
 * Observer that navigates with action_mainFragment_to_homefragment on each true value and ignores
 * false values.
 */
package com.bravolor.mobile.layout.navhost

import androidx.lifecycle.Observer
import tv.sensical.android.R

class NavigateHomeObserver(
    private val fragment: NavHostFragment)
    : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        when(t){
            true ->{
                fragment.navController.navigate(R.id.action_mainFragment_to_homefragment, null, null)
            }
            else -> {}
        }
    }
}
