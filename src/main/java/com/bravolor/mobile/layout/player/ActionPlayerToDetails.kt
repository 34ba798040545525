/*
 * Builds the navigation action from the player to the details graph. Each read of `arguments`
 * creates a new Bundle holding four keys: "mediaEntity", "mediaEntityId", "comesFromVideoPlayer"
 * and "isPodcast". Only the id and the podcast flag come from the caller. `mediaEntity` is fixed
 * at null and `comesFromVideoPlayer` at true. `equals` and `hashCode` compare the same four
 * values, so two actions built with the same id and flag are equal.
 */
package com.bravolor.mobile.layout.player

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravolor.sensical.domain.media.models.MediaEntity
import java.io.Serializable
import tv.sensical.android.R

class ActionPlayerToDetails(
    val mediaEntityId: String,
    val isPodcast: Boolean,
) : NavDirections {

    override val actionId: Int = R.id.action_playerFragment_to_details_navigation
    /**
     * A fresh Bundle is built on every read, so changes a caller makes to one returned Bundle do
     * not carry over to the next read.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The branch is chosen at runtime from MediaEntity's own type: Parcelable if it
            // implements it, otherwise Serializable; if neither, every read of `arguments` throws.
            if (Parcelable::class.java.isAssignableFrom(MediaEntity::class.java)) {
                result.putParcelable("mediaEntity", this.mediaEntity as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MediaEntity::class.java)) {
                result.putSerializable("mediaEntity", this.mediaEntity as Serializable?)
            } else {
                throw UnsupportedOperationException(MediaEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putString("mediaEntityId", this.mediaEntityId)
            result.putBoolean("comesFromVideoPlayer", this.comesFromVideoPlayer)
            result.putBoolean("isPodcast", this.isPodcast)
            return result
        }
    val mediaEntity: MediaEntity? = null
    val comesFromVideoPlayer: Boolean = true

    override fun hashCode(): Int {
        // Starts at 0 when `mediaEntity` is null, then folds in each remaining field with
        // multiplier 31; for example a true `isPodcast` adds 1 in the last step.
        var result = mediaEntity?.hashCode() ?: 0
        result = 31 * result + mediaEntityId.hashCode()
        result = 31 * result + if (comesFromVideoPlayer) 1 else 0
        result = 31 * result + if (isPodcast) 1 else 0
        return result
    }

    override fun toString(): String =
        "ActionPlayerFragmentToDetailsNavigation(mediaEntity=$mediaEntity, mediaEntityId=$mediaEntityId, comesFromVideoPlayer=$comesFromVideoPlayer, isPodcast=$isPodcast)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionPlayerToDetails) return false
        if (mediaEntity != other.mediaEntity) return false
        if (mediaEntityId != other.mediaEntityId) return false
        if (comesFromVideoPlayer != other.comesFromVideoPlayer) return false
        return isPodcast == other.isPodcast
    }
}
