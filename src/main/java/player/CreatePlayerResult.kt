/*
 * PlayerResult variant that carries the newly created PlayerControls.
 */
package player

import com.bravolor.tiktok.ui.player.PlayerControls

data class CreatePlayerResult constructor(val appPlayer: PlayerControls) : PlayerResult()
