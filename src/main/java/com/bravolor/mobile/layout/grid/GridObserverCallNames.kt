package com.bravolor.mobile.layout.grid

import app.databinding2.PlayerBinding
import com.bravolor.mobile.layout.player.PlayerFragment
import com.bravolor.mobile.layout.player.PlayerUpNextObserver
import com.bravolor.mobile.ui.custom.PlayerControlsView
import java.util.WeakHashMap

/*
 * The player members the shared grid observers (TaggedListObserver, PagingObserver) were written
 * with, joined to what the player screen has.
 */

/** The player's controls view. */
internal val PlayerBinding.playerView get() = controlsView

/** Whether the player controls are disabled (the controls view is not enabled). */
internal var PlayerControlsView.controlsDisabled: Boolean
    get() = !isEnabled
    set(value) { isEnabled = !value }

/** The up-next videos handed to each player screen, until the screen is collected. */
private val upNextLists = WeakHashMap<PlayerFragment, MutableList<Any?>>()

/** The player's up-next videos. */
internal val PlayerFragment.upNextVideos: MutableList<Any?>
    get() = upNextLists.getOrPut(this) { mutableListOf() }

/** Shows the up-next videos in the player's up-next row, as PlayerUpNextObserver does. */
internal fun PlayerFragment.updateUpNextPlaylist() = PlayerUpNextObserver<Any>(this).onChanged(upNextVideos.toList())
