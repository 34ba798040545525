package com.bravolor.player.helpers

import android.media.AudioManager

import audio.AudioManagers

import com.bravolor.player.ExoMediaPlayer
import com.bravolor.utils.GuestDataStorage

import playback.MediaPlayer2
import playback.OutputListener

import app.scope.a_2

/**
 * All MediaPlayer2 calls go straight to player except n, which adds audio focus handling.
 */
class PlayerDelegate(private val player: ExoMediaPlayer) : MediaPlayer2 by player, a_2 {

    var outputListener: OutputListener? = null

    private val audioFocusHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ServiceLookup(this).invoke()
    }

    /**
     * Reading audioFocusHelper here resolves it at construction, not on first play.
     */
    init {
        audioFocusHelper.listener = PlayerAudioFocusCallback(this)
    }

    override fun n(play: Boolean) {
        if (play) {
            // Request audio focus; a granted request is reported to the listener
            val manager = audioFocusHelper
            // Below O, the manager itself is registered as the focus listener.
            val result: Int? = if (GuestDataStorage.isOreoOrAbove) {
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
            // Taking the lock keeps setting focusDelayed from interleaving with onAudioFocusChange
            // clearing it.
            synchronized(manager.lock) {
                // The player isn't started here. A grant is only passed to the listener, and a
                // null result matches neither branch.
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    manager.listener?.onFocusGained()
                } else if (result == AudioManager.AUDIOFOCUS_REQUEST_DELAYED) {
                    manager.focusDelayed = true
                }
            }
        } else {
            // Playback stops and its state is reported before focus is abandoned.
            player.n(false)
            outputListener?.e(player.m())
            val manager = audioFocusHelper
            val context = manager.context
            if (GuestDataStorage.isOreoOrAbove) {
                val request = manager.focusRequest
                if (request != null) {
                    AudioFocusApi26.abandonAudioFocusRequest(AudioManagers.getAudioManager(context), request)
                }
            } else {
                AudioManagers.getAudioManager(context).abandonAudioFocus(manager)
            }
        }
    }
}
