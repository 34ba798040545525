package com.bravolor.mobile.layout.player

import androidx.lifecycle.Observer
import androidx.navigation.fragment.c_2
import com.bravolor.sensical.domain.media.models.VideoEntity

class ArtworkObserver<T>(private val fragment: PlayerFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val live = value as VideoEntity
        live.run {
            // Podcasts show static artwork from imagePath in place of the video surface. Both
            // branches set both views, so switching kinds leaves no stale view.
            if (live.isPodcast) {
                c_2.q(fragment.binding.svPlayerContainer)
                c_2.t(fragment.binding.ivStaticArtwork)
                fragment.glideRequests.value
                    .load(imagePath)
                    .into(fragment.binding.ivStaticArtwork)
            } else {
                c_2.t(fragment.binding.svPlayerContainer)
                c_2.p(fragment.binding.ivStaticArtwork)
            }
        }
    }
}
