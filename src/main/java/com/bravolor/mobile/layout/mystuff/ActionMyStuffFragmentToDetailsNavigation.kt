/*
 * Builds the navigation action from My Stuff to the details graph, packing an optional media
 * entity, its id and a podcast flag into a Bundle under fixed keys.
 */
package com.bravolor.mobile.layout.mystuff

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravolor.sensical.domain.media.models.MediaEntity
import java.io.Serializable
import tv.sensical.android.R

data class ActionMyStuffFragmentToDetailsNavigation(
    val mediaEntity: MediaEntity? = null,
    val mediaEntityId: String = "",
    val isPodcast: Boolean = false
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_myStuffFragment_to_details_navigation
    override val arguments: Bundle
        get() = Bundle().also {
            // Parcelable is checked first; if MediaEntity implements neither interface, the entity
            // is simply left out, unlike ActionMyStuffFragmentToViewAllFragment, which throws.
            if (Parcelable::class.java.isAssignableFrom(MediaEntity::class.java)) {
                it.putParcelable("mediaEntity", this.mediaEntity as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MediaEntity::class.java)) {
                it.putSerializable("mediaEntity", this.mediaEntity as Serializable?)
            }
            it.putString("mediaEntityId", this.mediaEntityId)
            it.putBoolean("isPodcast", this.isPodcast)
        }
}
