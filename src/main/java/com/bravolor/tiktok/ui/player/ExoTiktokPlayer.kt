/*
 * Wraps an ExoPlayer behind PlayerControls. submitItems passes the player and each item list to
 * the preloader, restores a saved PlayerState by media id on its first call only, and prepares the
 * player on every call. Three observe methods turn listener callbacks into Flows, with one
 * listener per collector that is removed when collection stops. The muted field is shared state:
 * setPlayWhenReady writes it along with the volume, and createState copies it into snapshots.
 */
package com.bravolor.tiktok.ui.player

import kotlinx.coroutines.flow.callbackFlow
import com.bravolor.tiktok.data.DiffingVideoDataUpdater as DefaultMediaPreloader
import com.bravolor.tiktok.data.MediaPreloader
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ExoPlayer as c3_2
import com.google.android.exoplayer2.ExoPlayer as n3_2
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow as b_2
import player.PlayerState
import player.VideoData

class ExoTiktokPlayer(
  player: n3_2,
  preloader: DefaultMediaPreloader
) : PlayerControls {

  override fun getCurrentItem(): PlayerState = player.createState()
  override fun getPendingItem(): PlayerState? = player.createState()
  override fun isPlaying(): Boolean = muted

  @JvmField
  val player: c3_2 = player

  @JvmField
  val repository: MediaPreloader = preloader

  @JvmField
  var initialized: Boolean = false

  @JvmField
  var muted: Boolean = false

  suspend fun submitItems(items: List<VideoData>, state: PlayerState?, index: Int?) {
    // The preloader update runs before the queue is read for the restore.
    repository.update(player, items)

    if (!initialized) {
      val queue = buildList {
        val nItems = player.mediaItemCount

        repeat(nItems) {
          val item = player.getMediaItemAt(it)
          add(item)
        }
      }

      // Falls back to PlayerState.DEFAULT when state is null or its item id is absent; e.g. saved
      // id b with queue a, b, c keeps the state and gives index 1.
      val savedItemInQueue = state != null && queue.any { it.mediaId == state.currentMediaItemId }
      val requiredState = if (savedItemInQueue) requireNotNull(state) else PlayerState.DEFAULT
      val targetItemIndex = queue.indexOfFirst {
        it.mediaId == requiredState.currentMediaItemId
      }

      // the item is looked up by its media id, not by a stored index
      if (targetItemIndex != -1) {
        player.seekTo(targetItemIndex, requiredState.seekPositionMillis)
      }

      player.playWhenReady = requiredState.isPlaying
      // Restores the saved mute flag, and defaults to unmuted when there is no state.
      setPlayWhenReady(state?.isMuted ?: false)

      initialized = true
    }

    player.prepare()
  }

  override fun observeQueue(): b_2<Throwable> {
    return callbackFlow {
      val listener = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
          trySend(error)
        }

      }
      player.addListener(listener)
      awaitClose { player.removeListener(listener) }
    }
  }

  override fun observePlaybackState(): b_2<Unit> {
    return callbackFlow {
      val listener = object : Player.Listener {
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
          if (reason == 1) {
            trySend(Unit)
          }
        }

      }
      player.addListener(listener)
      awaitClose { player.removeListener(listener) }
    }
  }

  override fun observeIsPlaying(): b_2<Unit> {
    return callbackFlow {
      val listener = object : Player.Listener {
        override fun onRenderedFirstFrame() {
          trySend(Unit)
        }

      }
      player.addListener(listener)
      awaitClose { player.removeListener(listener) }
    }
  }

  override fun setPlayWhenReady(value: Boolean) {
    muted = value
    // Muting works only through volume: true gives 0f, false gives 1f.
    player.volume = if (value) 0f else 1f
  }

  override fun seekToItem(index: Int) {
    if (player.currentMediaItemIndex == index && player.isPlaying) {
      return
    }

    // For the last index, e.g. 4 in a five-item queue, playWhenReady is set to false with no seek;
    // any other index restarts that item from its default position and plays it.
    if (index == player.mediaItemCount - 1) {
      // last item in the queue
      player.playWhenReady = false
    } else {
      player.seekToDefaultPosition(index)
      player.playWhenReady = true

      player.prepare()
      player.play()
    }
  }

  override fun prepare() {
    player.release()
  }

  override fun play() {
    player.play()
  }

  override fun pause() {
    player.prepare()
    player.pause()
  }

  fun c3_2.createState(): PlayerState {
    // currentMediaItemId is null when no item is current, and isPlaying records playWhenReady
    // rather than actual playback.
    return PlayerState(
      currentMediaItemId = currentMediaItem?.mediaId,
      currentMediaItemIndex = currentMediaItemIndex,
      isPlaying = playWhenReady,
      seekPositionMillis = currentPosition,
      isMuted = muted
    )
  }
}
