/*
 * Rebuilds the five navigation arguments of a content-details screen from a Bundle through the
 * static fromBundle factory. The factory reads each key on its own and falls back to the
 * constructor's default when a key is absent. The data class holds the parsed values, which
 * callers read as plain properties.
 */
package com.bravolor.mobile.layout.content.tiktok

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravolor.sensical.domain.media.models.MediaEntity
import java.io.Serializable

data class TiktokContentDetailsFragmentArgs(
  val mediaEntityId: String = "",
  val isPodcast: Boolean = false,
  val mediaEntity: MediaEntity? = null,
  val comesFromVideoPlayer: Boolean= false,
  val argFromDeeplink: Boolean = false
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TiktokContentDetailsFragmentArgs {
      // Set before any read so that a Parcelable MediaEntity stored under "mediaEntity" can be
      // unparcelled with this class's loader.
      bundle.classLoader = TiktokContentDetailsFragmentArgs::class.java.classLoader
      val __mediaEntityId : String
      if (bundle.containsKey("mediaEntityId")) {
        // A key that is present but holds null is rejected, not defaulted; only a missing key
        // yields the empty string.
        __mediaEntityId = bundle.getString("mediaEntityId") ?:
            throw IllegalArgumentException("Argument \"mediaEntityId\" is marked as non-null but was passed a null value.")
      } else {
        __mediaEntityId = ""
      }
      val __isPodcast : Boolean
      if (bundle.containsKey("isPodcast")) {
        __isPodcast = bundle.getBoolean("isPodcast")
      } else {
        __isPodcast = false
      }
      val __mediaEntity : MediaEntity?
      if (bundle.containsKey("mediaEntity")) {
        // The type check runs only when the key exists, so a bundle without "mediaEntity" never
        // reaches the exception and gives null.
        if (Parcelable::class.java.isAssignableFrom(MediaEntity::class.java) ||
	        Serializable::class.java.isAssignableFrom(MediaEntity::class.java)) {
          __mediaEntity = bundle.get("mediaEntity") as MediaEntity?
        } else {
          throw UnsupportedOperationException(MediaEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __mediaEntity = null
      }
      val __comesFromVideoPlayer : Boolean
          if (bundle.containsKey("comesFromVideoPlayer")) {
              __comesFromVideoPlayer = bundle.getBoolean("comesFromVideoPlayer")
          } else {
              __comesFromVideoPlayer = false
          }

      val __argFromDeeplink : Boolean
      // The bundle key is "arg_from_deeplink", not the property name, so senders must use that
      // spelling or the flag stays false.
      if (bundle.containsKey("arg_from_deeplink")) {
        __argFromDeeplink = bundle.getBoolean("arg_from_deeplink")
      } else {
        __argFromDeeplink = false
      }

      return TiktokContentDetailsFragmentArgs(__mediaEntityId, __isPodcast, __mediaEntity, __comesFromVideoPlayer, __argFromDeeplink)
    }
  }
}
