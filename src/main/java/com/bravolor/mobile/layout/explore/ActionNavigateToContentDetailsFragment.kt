/*
 * Describes the navigation action to the content-details screen: actionId picks the destination,
 * and arguments packs the optional entity and its id into a fresh Bundle on every read.
 */
package com.bravolor.mobile.layout.explore

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravolor.sensical.domain.media.models.MediaEntity
import java.io.Serializable
import tv.sensical.android.R

data class ActionNavigateToContentDetailsFragment(
  val mediaEntity: MediaEntity? = null,
  val mediaEntityId: String = ""
) : NavDirections {
  override val actionId: Int = R.id.action_navigate_to_contentDetailsFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is tried before Serializable, so a type implementing both is stored as
      // Parcelable; a null entity is put under the key as null.
      if (Parcelable::class.java.isAssignableFrom(MediaEntity::class.java)) {
        result.putParcelable("mediaEntity", this.mediaEntity as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(MediaEntity::class.java)) {
        result.putSerializable("mediaEntity", this.mediaEntity as Serializable?)
      }
      result.putString("mediaEntityId", this.mediaEntityId)
      return result
    }
}
