/*
 * Switches the player between the video surface and a poster image, depending on whether the
 * observed video entity is a podcast; for a podcast the poster is loaded through Glide from the
 * entity's image path.
 */
package com.bravolor.mobile.layout.player

import androidx.lifecycle.Observer
import android.view.View
import com.bravolor.sensical.domain.media.models.VideoEntity

class ArtworkObserver<T>(private val fragment: PlayerFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val live = value as VideoEntity
        live.run {
            if (live.isPodcast()) {
                fragment.binding!!.surfaceView.visibility = View.GONE
                fragment.binding!!.posterView.visibility = View.VISIBLE
                fragment.glideRequests.value
                    .load(imagePath)
                    .into(fragment.binding!!.posterView)
            } else {
                fragment.binding!!.surfaceView.visibility = View.VISIBLE
                // INVISIBLE, unlike GONE, keeps the poster's layout space while the surface is
                // shown.
                fragment.binding!!.posterView.visibility = View.INVISIBLE
            }
        }
    }
}
