/*
 * Rebuilds the content details screen's navigation arguments from a Bundle, giving each absent key
 * the same default as the constructor. Keys match the property names except argFromDeeplink, which
 * is read from "arg_from_deeplink".
 */
package com.bravolor.mobile.layout.content

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravolor.sensical.domain.media.models.MediaEntity
import java.io.Serializable

data class ContentDetailsFragmentArgs(
    val mediaEntityId: String = "",
    val isPodcast: Boolean = false,
    @JvmField
    val mediaEntity: MediaEntity? = null,
    val comesFromVideoPlayer: Boolean = false,
    val argFromDeeplink: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContentDetailsFragmentArgs {
            // The class loader is set before any read so that a MediaEntity stored as Parcelable
            // or Serializable can be unmarshalled with the app's classes.
            bundle.setClassLoader(ContentDetailsFragmentArgs::class.java.classLoader)
            // A present mediaEntityId key holding null throws IllegalArgumentException, while an
            // absent key falls back to the default; absent booleans become false.
            return ContentDetailsFragmentArgs(
                mediaEntityId = if (bundle.containsKey("mediaEntityId"))
                    bundle.getString("mediaEntityId") ?: throw IllegalArgumentException("Argument \"mediaEntityId\" is marked as non-null but was passed a null value.")
                        else "",
                isPodcast = if (bundle.containsKey("isPodcast"))
                    bundle.getBoolean("isPodcast") else false,
                mediaEntity = if (bundle.containsKey("mediaEntity")) when  {
                    // This check runs only when the key exists; a MediaEntity that is neither
                    // Parcelable nor Serializable then makes fromBundle throw
                    // UnsupportedOperationException.
                    Parcelable::class.java.isAssignableFrom(MediaEntity::class.java) ||
                            Serializable::class.java.isAssignableFrom(MediaEntity::class.java) ->
                        bundle.get("mediaEntity") as MediaEntity?
                    else -> throw UnsupportedOperationException(MediaEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                } else null,
                comesFromVideoPlayer = if (bundle.containsKey("comesFromVideoPlayer"))
                    bundle.getBoolean("comesFromVideoPlayer") else false,
                argFromDeeplink = if (bundle.containsKey("arg_from_deeplink"))
                    bundle.getBoolean("arg_from_deeplink") else false
            )
        }
    }
}
