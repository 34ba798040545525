/*
 * When the observed string changes, restores the analytics state from a freshly built playback
 * request and then loads that string as the stream URL on the current player info.
 */
package com.bravolor.mobile.layout.player

import androidx.lifecycle.Observer
import streaming.StreamItem

class CurrentLanguageObserver<T>(
    private val fragment: PlayerFragment,
    private val viewModel: PlayerViewModel
) : Observer<T> {
    override fun onChanged(value: T) {
        val live = value as String
        live.run {
            val request = PlayerViewModel.buildPlaybackRequest(null, true, true)
            viewModel.analyticsListener.run {
                restoreState(request)
            }
            // Nothing loads while no player info has been posted; the page index is used as the
            // stream title.
            viewModel.playerInfoLiveData.value?.run {
                val media = StreamItem(
                    title = viewModel.pageIndex.toString(),
                    url = live
                )
                loadStream(media)
            }
        }
    }
}
