package audio

import android.content.Context
import android.media.AudioManager

/** Looks up the system AudioManager of a context. */
object AudioManagers {
    fun getAudioManager(context: Context): AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
}
