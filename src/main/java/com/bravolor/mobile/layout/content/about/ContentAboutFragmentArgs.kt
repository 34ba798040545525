/*
 * Holds the one required navigation argument for the about screen and rebuilds it from a Bundle.
 * fromBundle accepts only a bundle whose "mediaEntity" key is present with a non-null value of a
 * Parcelable or Serializable type, and it throws otherwise.
 */
package com.bravolor.mobile.layout.content.about

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravolor.sensical.domain.media.models.MediaEntity
import java.io.Serializable

data class ContentAboutFragmentArgs(
    val mediaEntity: MediaEntity
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContentAboutFragmentArgs {
            // Reading a parcelled MediaEntity needs a class loader that can find this app's
            // classes, so it is set before any get.
            bundle.classLoader = ContentAboutFragmentArgs::class.java.classLoader
            val __mediaEntity : MediaEntity?
            if (bundle.containsKey("mediaEntity")) {
                // This is a runtime check on the MediaEntity class itself, so if that type
                // implements neither interface, every bundle containing the key throws.
                if (Parcelable::class.java.isAssignableFrom(MediaEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(MediaEntity::class.java)) {
                    __mediaEntity = bundle.get("mediaEntity") as MediaEntity?
                } else {
                    throw UnsupportedOperationException(MediaEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected the same way as a missing key.
                if (__mediaEntity == null) {
                    throw IllegalArgumentException("Argument \"mediaEntity\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mediaEntity\" is missing and does not have an android:defaultValue")
            }
            return ContentAboutFragmentArgs(__mediaEntity)
        }
    }
}
