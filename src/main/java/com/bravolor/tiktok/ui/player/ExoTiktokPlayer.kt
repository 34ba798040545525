package com.bravolor.tiktok.ui.player

import androidx.core.view.f0_2
import com.bravolor.tiktok.data.DefaultMediaPreloader
import com.bravolor.tiktok.data.MediaPreloader
import com.google.android.exoplayer2.b3_2
import com.google.android.exoplayer2.c2_2
import com.google.android.exoplayer2.c3_2
import com.google.android.exoplayer2.n3_2
import com.google.android.exoplayer2.p
import com.google.android.exoplayer2.v1
import com.google.android.exoplayer2.z3_2
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.b_2
import player.PlayerState
import player.VideoData
import v9.z_2

class ExoTiktokPlayer(
  player: n3_2,
  preloader: DefaultMediaPreloader
) : PlayerControls {

  override val currentItem: PlayerState
    get() = player.createState()
  override val pendingItem: PlayerState?
    get() = player.createState()
  override val isPlaying: Boolean
    get() = muted

  @JvmField
  val player: c3_2 = player

  @JvmField
  val repository: MediaPreloader = preloader

  @JvmField
  var initialized: Boolean = false

  @JvmField
  var muted: Boolean = false

  override suspend fun submitItems(items: List<VideoData>, state: PlayerState?, index: Int?) {
    // Preloading runs on every call, before the one-time restore below.
    repository.preload(player, items)

    // The saved state is restored once per instance; later calls only preload and then call
    // player.h().
    if (!initialized) {
      val queue = buildList {
        val nItems = player.H()

        repeat(nItems) {
          val item = player.u(it)
          add(item)
        }
      }

      // The saved state is trusted only if its media id is still in the current queue; otherwise
      // DEFAULT is used.
      val savedItemInQueue = state != null && queue.any { it.l == state.currentMediaItemId }
      // Cannot throw, because savedItemInQueue is true only when state is non-null.
      val requiredState = if (savedItemInQueue) requireNotNull(state) else PlayerState.DEFAULT
      // Gives -1 for an empty queue or when DEFAULT's id is not in it; then no seek is made and
      // playback starts where the player already is.
      val targetItemIndex = queue.indexOfFirst {
        it.l == requiredState.currentMediaItemId
      }

      // the item is looked up by its media id, not by a stored index
      if (targetItemIndex != -1) {
        player.p(targetItemIndex, requiredState.seekPositionMillis)
      }

      player.L(requiredState.isPlaying)
      // With no saved state, false is passed.
      setPlayWhenReady(state?.isMuted ?: false)

      // Set only after the restore, so any later call skips it.
      initialized = true
    }

    player.h()
  }

  override fun observeQueue(): b_2<Throwable> {
    return f0_2.e {
      val listener = object : c3_2.c_2 {
        // Only errors are forwarded; every other callback is a no-op.
        override fun E(error: p) {
          this@e.j(error)
        }

        override fun C(value: Int) {}
        override fun F(metadata: z3_2?) {}
        override fun G(state: Boolean) {}
        override fun I(commands: c3_2.a_2?) {}
        override fun J(state: Int, playWhenReady: Boolean) {}
        override fun K(value: Float) {}
        override fun L(shuffleModeEnabled: Int) {}
        override fun P(eventTime: Int, old: c3_2.d_2?, new: c3_2.d_2?) {}
        override fun R(repeatMode: c2_2?) {}
        override fun S(repeatMode: Boolean) {}
        override fun T(player: c3_2?, events: c3_2.b_2?) {}
        override fun X(isLoading: Int) {}
        override fun Z(mediaItem: v1?, reason: Int) {}
        override fun c(value: z_2?) {}
        override fun c0(items: List<*>?) {}
        override fun f(value: n8.a_2?) {}
        override fun f0(timeline: Int, manifest: Boolean) {}
        override fun g0(error: p?) {}
        override fun i0(first: Int, second: Int) {}
        override fun j0(other: b3_2?) {}
        override fun m() {}
        override fun m0(playWhenReady: Boolean) {}
        override fun n() {}
        override fun o(reason: Boolean) {}
        override fun r() {}
        override fun w(videoSize: Int) {}
        override fun z(videoSize: h9.d_2?) {}
      }
      player.P(listener)
      // The listener is detached when the collector cancels, so each collection adds exactly one
      // listener.
      awaitClose { player.A(listener) }
    }
  }

  override fun observePlaybackState(): b_2<Unit> {
    return f0_2.e {
      val listener = object : c3_2.c_2 {
        override fun Z(mediaItem: v1?, reason: Int) {
          // Only transitions with reason 1 emit; other reasons are dropped.
          if (reason == 1) {
            this@e.j(Unit)
          }
        }

        override fun C(value: Int) {}
        override fun E(error: p?) {}
        override fun F(metadata: z3_2?) {}
        override fun G(state: Boolean) {}
        override fun I(commands: c3_2.a_2?) {}
        override fun J(state: Int, playWhenReady: Boolean) {}
        override fun K(value: Float) {}
        override fun L(shuffleModeEnabled: Int) {}
        override fun P(eventTime: Int, old: c3_2.d_2?, new: c3_2.d_2?) {}
        override fun R(repeatMode: c2_2?) {}
        override fun S(repeatMode: Boolean) {}
        override fun T(player: c3_2?, events: c3_2.b_2?) {}
        override fun X(isLoading: Int) {}
        override fun c(value: z_2?) {}
        override fun c0(items: List<*>?) {}
        override fun f(value: n8.a_2?) {}
        override fun f0(timeline: Int, manifest: Boolean) {}
        override fun g0(error: p?) {}
        override fun i0(first: Int, second: Int) {}
        override fun j0(other: b3_2?) {}
        override fun m() {}
        override fun m0(playWhenReady: Boolean) {}
        override fun n() {}
        override fun o(reason: Boolean) {}
        override fun r() {}
        override fun w(videoSize: Int) {}
        override fun z(videoSize: h9.d_2?) {}
      }
      player.P(listener)
      awaitClose { player.A(listener) }
    }
  }

  override fun observeIsPlaying(): b_2<Unit> {
    return f0_2.e {
      val listener = object : c3_2.c_2 {
        override fun n() {
          this@e.j(Unit)
        }

        override fun C(value: Int) {}
        override fun E(error: p?) {}
        override fun F(metadata: z3_2?) {}
        override fun G(state: Boolean) {}
        override fun I(commands: c3_2.a_2?) {}
        override fun J(state: Int, playWhenReady: Boolean) {}
        override fun K(value: Float) {}
        override fun L(shuffleModeEnabled: Int) {}
        override fun P(eventTime: Int, old: c3_2.d_2?, new: c3_2.d_2?) {}
        override fun R(repeatMode: c2_2?) {}
        override fun S(repeatMode: Boolean) {}
        override fun T(player: c3_2?, events: c3_2.b_2?) {}
        override fun X(isLoading: Int) {}
        override fun Z(mediaItem: v1?, reason: Int) {}
        override fun c(value: z_2?) {}
        override fun c0(items: List<*>?) {}
        override fun f(value: n8.a_2?) {}
        override fun f0(timeline: Int, manifest: Boolean) {}
        override fun g0(error: p?) {}
        override fun i0(first: Int, second: Int) {}
        override fun j0(other: b3_2?) {}
        override fun m() {}
        override fun m0(playWhenReady: Boolean) {}
        override fun o(reason: Boolean) {}
        override fun r() {}
        override fun w(videoSize: Int) {}
        override fun z(videoSize: h9.d_2?) {}
      }
      player.P(listener)
      awaitClose { player.A(listener) }
    }
  }

  override fun setPlayWhenReady(value: Boolean) {
    // The flag is stored so that snapshots from createState report it as isMuted.
    muted = value
    // true maps to 0f and false maps to 1f.
    player.l(if (value) 0f else 1f)
  }

  override fun seekToItem(index: Int) {
    // Returns early when the index is already current and player.m() is true, so the current item
    // is not seeked again.
    if (player.J() == index && player.m()) {
      return
    }

    // For a queue of 5 items, index 4 takes this branch: there is no seek, only L(false).
    if (index == player.H() - 1) {
      // last item in the queue
      player.L(false)
    } else {
      player.M(index)
      player.L(true)

      player.h()
      player.B()
    }
  }

  override fun prepare() {
    player.a()
  }

  override fun play() {
    player.d()
  }

  override fun pause() {
    player.h()
    player.e()
  }

  /**
   * A new snapshot is built on every property read. currentMediaItemId is null when k() returns
   * null.
   */
  fun c3_2.createState(): PlayerState {
    return PlayerState(
      currentMediaItemId = k()?.l,
      currentItemIndex = J(),
      isPlaying = m0(),
      seekPositionMillis = r(),
      isMuted = muted
    )
  }
}
