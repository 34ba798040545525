/*
 * Tracks audio focus changes from the system in three flags and tells the listener when playback
 * should stop or resume. focusDelayed and transientLoss are written under lock because
 * PlayerDelegate also sets focusDelayed when a request is answered as delayed. ducked is written
 * without the lock. A gain reaches the listener only after a delayed grant or a transient loss.
 */
package com.bravolor.player.helpers

import android.app.Application
import android.media.AudioManager

class AudioFocusManager(val context: Application) : AudioManager.OnAudioFocusChangeListener {

    interface AudioFocusCallback {
        fun onFocusLost()
        fun onFocusGained()
    }

    var listener: AudioFocusCallback? = null
    var ducked = false
    var focusDelayed = false
    var transientLoss = false
    val lock = Any()

    /**
     * Built once on first access and null below API 26. Requesting and abandoning focus both reuse
     * this single instance.
     */
    val focusRequest by lazy { AudioFocusRequestFactory(this).invoke() }

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                // Example: LOSS_TRANSIENT sets transientLoss, so the next GAIN resumes playback. A
                // permanent LOSS clears both flags, so a later GAIN is ignored.
                if (focusDelayed || transientLoss) {
                    synchronized(lock) {
                        focusDelayed = false
                        transientLoss = false
                    }
                    listener?.onFocusGained()
                    // ducked is cleared only on this path; a GAIN that follows a duck alone leaves
                    // it set.
                    if (ducked) {
                        ducked = false
                    }
                }
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                synchronized(lock) {
                    transientLoss = false
                    focusDelayed = false
                }
                listener?.onFocusLost()
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                synchronized(lock) {
                    transientLoss = true
                    focusDelayed = false
                }
                listener?.onFocusLost()
            }
            // Ducking leaves playback running and does not notify the listener.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                ducked = true
            }
        }
    }
}
