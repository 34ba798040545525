/*
 * Builds the focus request used on API 26 and later: full gain for movie-type media, with changes
 * routed back to the AudioFocusManager. Older versions get null, and callers then use the legacy
 * request with the manager as listener.
 */
package com.bravolor.player.helpers

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

class AudioFocusRequestFactory(private val manager: AudioFocusManager) : () -> AudioFocusRequest? {
    override fun invoke(): AudioFocusRequest? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).apply {
                setAudioAttributes(
                    AudioAttributes.Builder().apply {
                        setUsage(AudioAttributes.USAGE_MEDIA)
                        setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    }.build()
                )
                // Allows the system to answer AUDIOFOCUS_REQUEST_DELAYED instead of refusing. The
                // later AUDIOFOCUS_GAIN then reaches the manager, which resumes only because
                // focusDelayed was set.
                setAcceptsDelayedFocusGain(true)
                setOnAudioFocusChangeListener(manager)
            }.build()
        } else {
            null
        }
    }
}
