/*
 * A typed holder for the detail screen's navigation argument. fromBundle reads the required Long
 * profileId and throws IllegalArgumentException when the key is absent, so each navigation to this
 * screen must put it, as ProfilesEventHandler does.
 */
package com.bravolor.mobile.layout.parentalzone.profiles

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfileDetailFragmentArgs(
    public val profileId: Long,
    ) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ProfileDetailFragmentArgs {
            bundle.classLoader = ProfileDetailFragmentArgs::class.java.classLoader
            val __profileId : Long
            if (bundle.containsKey("profileId")) {
                __profileId = bundle.getLong("profileId")
            } else {
                throw IllegalArgumentException("Required argument \"profileId\" is missing and does not have an android:defaultValue")
            }
            return ProfileDetailFragmentArgs(__profileId)
        }
    }
}
