/*
 * Turns every Unit signal from upstream into the single PauseVideoEvent object. Collection goes
 * straight through a wrapping collector, so each signal yields exactly one pause event.
 */
package com.bravolor.mobile.layout.tiktok

import player.PauseVideoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedEventFlow(
  private val upstream: Flow<Unit>
) : Flow<PauseVideoEvent> {

  override suspend fun collect(collector: FlowCollector<PauseVideoEvent>) {
    upstream.collect(
      MappedEventCollector(collector)
    )
  }

  internal class MappedEventCollector(
    private val collector: FlowCollector<PauseVideoEvent>
  ) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
      collector.emit(PauseVideoEvent)
    }

  }

}
