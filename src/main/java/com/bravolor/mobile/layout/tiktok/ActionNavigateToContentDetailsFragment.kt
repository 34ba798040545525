/*
 * Builds the navigation step that opens the content details screen, carrying a media entity, its
 * id and an orientation string. The navigation library reads actionId and arguments to perform the
 * move. equals and hashCode compare all three fields, so two directions with the same data are
 * equal.
 */
package com.bravolor.mobile.layout.tiktok

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravolor.sensical.domain.media.models.MediaEntity
import java.io.Serializable
import tv.sensical.android.R

public class ActionNavigateToContentDetailsFragment(
  public val mediaEntity: MediaEntity?,
  public val mediaEntityId: String,
  public val orientation: String,
) : NavDirections {
  /**
   * The no-argument form passes a null entity and empty strings, so arguments still holds all
   * three keys.
   */
  public constructor() : this(null, "", "")

  override val actionId: Int = R.id.action_navigate_to_contentDetailsFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Each read of arguments checks by reflection whether MediaEntity implements Parcelable or
      // Serializable, and that picks the put call. If it implements neither, the "mediaEntity" key
      // is left out. A null entity is stored as a null value under the key.
      if (Parcelable::class.java.isAssignableFrom(MediaEntity::class.java)) {
        result.putParcelable("mediaEntity", this.mediaEntity as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(MediaEntity::class.java)) {
        result.putSerializable("mediaEntity", this.mediaEntity as Serializable?)
      }
      result.putString("mediaEntityId", this.mediaEntityId)
      result.putString("orientation", this.orientation)
      return result
    }

  public override fun hashCode(): Int {
    // Uses the usual 31-multiplier combination, and a null entity counts as 0.
    var result = mediaEntity?.hashCode() ?: 0
    result = 31 * result + mediaEntityId.hashCode()
    result = 31 * result + orientation.hashCode()
    return result
  }

  public override fun toString(): String {
    return "ActionNavigateToContentDetailsFragment(mediaEntity=$mediaEntity, mediaEntityId=$mediaEntityId, orientation=$orientation)"
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is ActionNavigateToContentDetailsFragment) return false
    if (mediaEntity != other.mediaEntity) return false
    if (mediaEntityId != other.mediaEntityId) return false
    if (orientation != other.orientation) return false
    return true
  }
}
