/*
 * Carries the view-all screen's single navigation argument, a nullable GridViewInfo, and rebuilds
 * it from a Bundle.
 */
package com.bravolor.mobile.layout.grid.viewall

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravolor.mobile.ui.content.GridViewInfo
import java.io.Serializable

data class ViewAllFragmentArgs(
    val argumentGridViewInfo: GridViewInfo?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewAllFragmentArgs {
            // Using this class's loader lets the bundle resolve the GridViewInfo class when
            // reading it back.
            bundle.classLoader = ViewAllFragmentArgs::class.java.classLoader
            val __argument_grid_view_info : GridViewInfo?
            if (bundle.containsKey("argument_grid_view_info")) {
                // Reading is allowed only when GridViewInfo is Parcelable or Serializable;
                // otherwise it throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(GridViewInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(GridViewInfo::class.java)) {
                    __argument_grid_view_info = bundle.get("argument_grid_view_info") as GridViewInfo?
                } else {
                    throw UnsupportedOperationException(GridViewInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key throws; a key present with a null value still succeeds and yields
                // a null argumentGridViewInfo.
                throw IllegalArgumentException("Required argument \"argument_grid_view_info\" is missing and does not have an android:defaultValue")
            }
            return ViewAllFragmentArgs(__argument_grid_view_info)
        }
    }
}
