/*
 * Builds the navigation action from My Stuff to the view-all screen, carrying one nullable
 * GridViewInfo under the key argument_grid_view_info.
 */
package com.bravolor.mobile.layout.mystuff

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravolor.mobile.ui.content.GridViewInfo
import java.io.Serializable
import tv.sensical.android.R

data class ActionMyStuffFragmentToViewAllFragment(val argumentGridViewInfo: GridViewInfo?) : NavDirections {
    override val actionId: Int
        get() = R.id.action_myStuffFragment_to_viewAllFragment
    override val arguments: Bundle
        get() = Bundle().also {
            // The type check runs on each read of arguments; a null value is still stored under
            // the key, and a class that is neither Parcelable nor Serializable makes every read
            // throw.
            if (Parcelable::class.java.isAssignableFrom(GridViewInfo::class.java)) {
                it.putParcelable("argument_grid_view_info", this.argumentGridViewInfo as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(GridViewInfo::class.java)) {
                it.putSerializable("argument_grid_view_info", this.argumentGridViewInfo as Serializable?)
            } else {
                throw UnsupportedOperationException(GridViewInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
