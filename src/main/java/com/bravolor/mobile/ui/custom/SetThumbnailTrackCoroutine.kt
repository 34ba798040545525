package com.bravolor.mobile.ui.custom

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspends while thumbnailLoader.getVtt runs for the given file on the IO dispatcher.
 */
internal suspend fun PlayerControlsView.setThumbnailTrackCoroutine(file: String) {
  withContext(Dispatchers.IO) { thumbnailLoader.getVtt(file) }
}
