/*
 * Pairs the home-to-view-all action id with a Bundle of four arguments stored under fixed string
 * keys. The Bundle is built afresh on each read of arguments.
 */
package com.bravolor.mobile.layout.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravolor.mobile.ui.content.GridViewInfo
import java.io.Serializable
import tv.sensical.android.R

/**
 * Navigation direction builder for Home → ViewAll screen.
 */
data class HomeToViewAllArgs(
    val argumentGridViewInfo: GridViewInfo? = null,
    val argEntityId: String = "0L",
    val argType: String = "",
    val argFromDeeplink: Boolean = false
) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_viewAllFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            when {
                // Parcelable is checked before Serializable. If GridViewInfo implements neither,
                // the grid info key is left out of the Bundle. A null argumentGridViewInfo is
                // stored as null under the key.
                Parcelable::class.java.isAssignableFrom(GridViewInfo::class.java) ->
                    putParcelable("argument_grid_view_info", argumentGridViewInfo as Parcelable?)
                Serializable::class.java.isAssignableFrom(GridViewInfo::class.java) ->
                    putSerializable("argument_grid_view_info", argumentGridViewInfo as Serializable?)
            }
            // Unless the caller sets argEntityId, it goes in as the default string "0L", not as a
            // number.
            putString("arg_entity_id", argEntityId)
            putString("arg_type", argType)
            putBoolean("arg_from_deeplink", argFromDeeplink)
        }

    /**
     * The text names the navigation action and lists every argument value, the grid info included.
     */
    override fun toString(): String =
        "ActionHomeFragmentToViewAllFragment(argumentGridViewInfo=$argumentGridViewInfo, " +
            "argEntityId=$argEntityId, argType=$argType, argFromDeeplink=$argFromDeeplink)"
}
