/*
 * Parcelable snapshot of the current item, seek position and play and mute flags, so it can be
 * kept in a Bundle.
 */
package player

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayerState constructor(
	val currentMediaItemId: String?,
	val currentMediaItemIndex: Int?,
	val seekPositionMillis: Long,
	val isPlaying: Boolean,
	val isMuted: Boolean
) : Parcelable {

	companion object {

		/**
		 * Starting state: no current item, position zero, playing and not muted.
		 */
		val DEFAULT = PlayerState(
			currentMediaItemId = null,
			currentMediaItemIndex = null,
			seekPositionMillis = 0L,
			isPlaying = true,
			isMuted = false,
		)
	}
}
