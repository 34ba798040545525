/*
 * Describes a navigation action to the player screen: a resource action id plus four arguments,
 * each with a default, packed into a Bundle when asked for.
 */
package com.bravolor.mobile.layout.navhost

import android.os.Bundle
import androidx.navigation.NavDirections
import tv.sensical.android.R

data class ActionMainFragmentToPlayerFragment(
    val argVideoId: String = "",
    val argAgeGroup: String = "2",
    val argIsLive: Boolean = false,
    val argFromDeeplink: Boolean = false
) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_mainFragment_to_playerFragment
    }

    /**
     * A fresh Bundle is built on every read, and all four keys are always written, defaults
     * included.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("arg_video_id", this.argVideoId)
        result.putString("arg_age_group", this.argAgeGroup)
        result.putBoolean("arg_is_live", this.argIsLive)
        result.putBoolean("arg_from_deeplink", this.argFromDeeplink)
        return result
    }
}
