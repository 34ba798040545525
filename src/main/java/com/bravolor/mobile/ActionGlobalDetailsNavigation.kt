/*
 * Navigation directions for the global details action. actionId names the destination, and
 * arguments builds a fresh Bundle each time it is read.
 */
package com.bravolor.mobile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravolor.sensical.domain.media.models.MediaEntity
import java.io.Serializable
import tv.sensical.android.R

internal data class ActionGlobalDetailsNavigation(
    val mediaEntity: MediaEntity? = null,
    val mediaEntityId: String
) : NavDirections {
  override val actionId: Int get() = R.id.action_global_details_navigation

  override val arguments: Bundle get() {
    val result = Bundle()
    // Picks the Bundle method by checking at runtime which interface MediaEntity implements; a
    // null mediaEntity is stored as null under the same key.
    if (Parcelable::class.java.isAssignableFrom(MediaEntity::class.java)) {
      result.putParcelable("mediaEntity", this.mediaEntity as Parcelable?)
    }
    else if (Serializable::class.java.isAssignableFrom(MediaEntity::class.java)) {
      result.putSerializable("mediaEntity", this.mediaEntity as Serializable?)
    }
    else {
      throw UnsupportedOperationException(MediaEntity::class.java.getName() +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("mediaEntityId", this.mediaEntityId)
    return result
  }
}
