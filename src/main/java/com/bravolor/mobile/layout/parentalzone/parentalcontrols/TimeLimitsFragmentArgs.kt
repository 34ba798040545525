/*
 * Reads the single required argument of the time-limits screen, the profile id, from a navigation
 * bundle.
 */
package com.bravolor.mobile.layout.parentalzone.parentalcontrols

import android.os.Bundle
import androidx.navigation.NavArgs

data class TimeLimitsFragmentArgs(
    val profileId: Long,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TimeLimitsFragmentArgs {
            bundle.setClassLoader(TimeLimitsFragmentArgs::class.java.getClassLoader())
            val __profileId: Long
            // A missing key fails here, because getLong alone would return 0 rather than report
            // the missing key.
            if (bundle.containsKey("profileId")) {
                __profileId = bundle.getLong("profileId")
            } else {
                throw IllegalArgumentException("Required argument \"profileId\" is missing and does not have an android:defaultValue")
            }
            return TimeLimitsFragmentArgs(__profileId)
        }
    }
}
