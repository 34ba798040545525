/*
 * Turns each layout event into a VideoClickEffect paired with the item at the event's position in
 * the fragment's adapter. Collecting this flow collects upstream through a wrapping collector, so
 * each event is passed on as it arrives.
 */
package com.bravolor.mobile.layout.tiktok

import player.LayoutEvent
import player.VideoClickEffect
import player.VideoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FragmentEventFlow(
  private val upstream: Flow<LayoutEvent>,
  private val fragment: TiktokFragment
) : Flow<VideoClickEffect> {

  override suspend fun collect(collector: FlowCollector<VideoClickEffect>) {
    upstream.collect(
      FragmentEventCollector(collector, fragment)
    )
  }

  internal class FragmentEventCollector(
    private val collector: FlowCollector<VideoClickEffect>,
    private val fragment: TiktokFragment
  ) : FlowCollector<LayoutEvent> {

    override suspend fun emit(value: LayoutEvent) {
      // The adapter item is cast to VideoData, so an item of another type throws
      // ClassCastException and ends collection.
      collector.emit(
        VideoClickEffect(
          value,
          fragment.adapter.getItem(value.position) as VideoData
        )
      )
    }

  }

}
