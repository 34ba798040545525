/*
 * Describes the move from the content details screen to the content about screen, packing the
 * required MediaEntity into the destination's argument Bundle under "mediaEntity".
 */
package com.bravolor.mobile.layout.content

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravolor.sensical.domain.media.models.MediaEntity
import java.io.Serializable
import tv.sensical.android.R

data class ContentDetailsToContentAboutAction(
    @JvmField
    val mediaEntity: MediaEntity
) : NavDirections {

    override val actionId: Int get() = R.id.action_contentDetailsFragment_to_ContentAboutFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        // A new Bundle is built on every read of arguments.
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored with
        // putParcelable; one implementing neither throws UnsupportedOperationException on each
        // read.
        when  {
            Parcelable::class.java.isAssignableFrom(MediaEntity::class.java) ->
                result.putParcelable("mediaEntity", mediaEntity as Parcelable)
            Serializable::class.java.isAssignableFrom(MediaEntity::class.java) ->
                result.putSerializable("mediaEntity", mediaEntity as Serializable)
            else -> throw UnsupportedOperationException(MediaEntity::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String =
        "ActionContentDetailsFragmentToContentAboutFragment(mediaEntity=$mediaEntity)"
}
