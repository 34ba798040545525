/*
 * Releases audio focus held for a request through AudioManager.abandonAudioFocusRequest, an API
 * level 26 call.
 */
package com.bravolor.player.helpers;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class AudioFocusHelper {

    public static void abandonAudioFocus(AudioManager audioManager, AudioFocusRequest request) {
        audioManager.abandonAudioFocusRequest(request);
    }
}
