/*
 * Player screen UI state. All fields have defaults, so ViewState() means no player, page zero, and
 * nothing shown or loaded.
 */
package player

import com.bravolor.tiktok.ui.player.PlayerControls

data class ViewState constructor(
	val appPlayer: PlayerControls? = null,
	val attachPlayer: Boolean = false,
	val page: Int = 0,
	val showPlayer: Boolean = false,
	val playbackEnded: Boolean = false,
	val videoData: List<VideoData>? = null,
	val endCard: Boolean = false
)
