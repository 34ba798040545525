/*
 * Loads the first cue's text at the scrubbed time into the thumbnail view with Glide, then shifts
 * its left margin to centre it over that point without leaving the bar.
 */
package com.bravolor.mobile.ui.custom

import kotlin.math.ceil

internal suspend fun PlayerControlsView.showThumbnailCoroutine() {
  val time: Long = clampTime(binding.switchRow.seekBar.progress)

  // Thumbnail of the first cue at the scrubbed time
  val thumbnail: String? = thumbnailLoader.image?.let { track ->
    val cueList = track.getCues(1000 * time)
    if (cueList.isNotEmpty()) cueList[0].text.toString() else null
  }

  // Glide
  thumbnail?.let {
    PlayerControlsView.requestManagerOf(this@showThumbnailCoroutine)
      .load(it)
      .placeholder(binding.switchRow.thumbnail.drawable)
      .dontAnimate()
      .into(binding.switchRow.thumbnail)
  }

  val current = time * 1f
  val duration = player?.duration() ?: 0
  val percent = current / duration.toFloat()

  val all = binding.switchRow.seekBar.progressDrawable.bounds.width()
  val shape = ceil(all * percent).toInt()
  val width = layoutMarginParams.width
  val shift = -width / 2 + shape
  val left = if (shift > 0) shift else 0
  // With a 1000 px bar and a 200 px image, 50% gives shape 500 and margin 400, 95% gives shift
  // 850, which is clipped to 800, and 5% gives a negative shift, which is clamped to 0.
  val margin = if (left + width < all) left else all - width

  // Only update the layout params when the margin changes
  layoutMarginParams.run {
    if (leftMargin != margin) {
      leftMargin = margin
      binding.switchRow.thumbnail.layoutParams = this
    }
  }
}
