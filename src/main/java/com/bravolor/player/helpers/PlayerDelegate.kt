/*
 * Wraps ExoMediaPlayer and forwards every MediaPlayer2 call to it except setPlaying, which adds
 * audio focus handling. Starting playback only requests focus; playback starts through the
 * manager's listener when focus is granted, either at once or later through onAudioFocusChange.
 * Stopping pauses the player, reports the resulting state, and abandons focus using the same
 * request or listener that asked for it.
 */
package com.bravolor.player.helpers

import android.media.AudioManager
import android.os.Build

import audio.AudioManagers

import com.bravolor.player.ExoMediaPlayer

import playback.MediaPlayer2
import playback.OutputListener

import org.koin.core.component.KoinComponent as a_2

class PlayerDelegate(val player: ExoMediaPlayer) : MediaPlayer2 by player, a_2 {

    var outputListener: OutputListener? = null

    /**
     * Resolved from Koin on first use, which happens in init. Constructing a delegate therefore
     * fails if no AudioFocusManager can be resolved.
     */
    private val audioFocusHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ServiceLookup(this).invoke()
    }

    init {
        // The manager holds a single listener, so this replaces any listener it already had.
        audioFocusHelper.listener = AudioFocusCallback(this)
    }

    override fun setPlaying(play: Boolean) {
        if (play) {
            // Request audio focus; a granted request is reported to the listener
            val manager = audioFocusHelper
            // result stays null only when no request exists. Null matches neither constant below,
            // so nothing further happens.
            val result: Int? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val request = manager.focusRequest
                if (request == null) {
                    null
                } else {
                    AudioManagers.getAudioManager(manager.context).requestAudioFocus(request)
                }
            } else {
                AudioManagers.getAudioManager(manager.context)
                    .requestAudioFocus(manager, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
            }
            // Holding the lock keeps this focusDelayed write from interleaving with
            // onAudioFocusChange. A failed request changes nothing.
            synchronized<Unit>(manager.lock) {
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    manager.listener?.onFocusGained()
                } else if (result == AudioManager.AUDIOFOCUS_REQUEST_DELAYED) {
                    manager.focusDelayed = true
                }
            }
        } else {
            player.setPlaying(false)
            // Reports what the player says after stopping, not an assumed false.
            outputListener?.onPlayStateChanged(player.isPlaying())
            val manager = audioFocusHelper
            val context = manager.context
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val request = manager.focusRequest
                if (request != null) {
                    // The abandon must use the same request instance that was used to ask for
                    // focus, which the lazy focusRequest supplies.
                    AudioFocusHelper.abandonAudioFocus(AudioManagers.getAudioManager(context), request)
                }
            } else {
                // The legacy abandon is matched by listener, so it passes the same manager that
                // was registered in the request.
                AudioManagers.getAudioManager(context).abandonAudioFocus(manager)
            }
        }
    }
}
