/*
 * Describes the navigation action to the view-all screen, carrying one GridViewInfo that arguments
 * writes into a new Bundle under "argument_grid_view_info" each time it is read.
 */
package com.bravolor.mobile.layout.explore

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravolor.mobile.ui.content.GridViewInfo
import java.io.Serializable
import tv.sensical.android.R

data class ActionNavigateToViewAllFragment(
  val argumentGridViewInfo: GridViewInfo?
) : NavDirections {
  override val actionId: Int = R.id.action_navigate_to_viewAllFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(GridViewInfo::class.java)) {
        result.putParcelable("argument_grid_view_info", this.argumentGridViewInfo as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(GridViewInfo::class.java)) {
        result.putSerializable("argument_grid_view_info", this.argumentGridViewInfo as Serializable?)
      } else {
        throw UnsupportedOperationException(GridViewInfo::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
