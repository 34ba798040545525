package com.bravolor.mobile.layout.navhost

import androidx.lifecycle.f0_2
import tv.sensical.android.R

class NavigateHomeObserver(
    private val fragment: NavHostFragment)
    : f0_2<Boolean> {
    override fun d(t: Boolean?) {
        // Only true navigates home, while false and null do nothing.
        when(t){
            true ->{
                fragment.navController().i(R.id.action_mainFragment_to_homefragment, null, null)
            }
        }
    }
}
