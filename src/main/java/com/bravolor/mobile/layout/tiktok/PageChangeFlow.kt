/*
 * Turns each Unit tick from upstream into a PageSettledEvent that holds the pager's current item
 * at the moment the tick is collected.
 */
package com.bravolor.mobile.layout.tiktok

import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import player.PageSettledEvent

class PageChangeFlow(
    private val upstream: Flow<Unit>,
    private val pager: ViewPager2,
) : Flow<PageSettledEvent> {

    override suspend fun collect(collector: FlowCollector<PageSettledEvent>) {
        upstream.collect(PageChangeCollector(collector, pager))
    }

    class PageChangeCollector(
        private val downstream: FlowCollector<PageSettledEvent>,
        private val pager: ViewPager2,
    ) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            // Reads currentItem when the tick is collected, so a pager that moved again reports
            // its newest index.
            downstream.emit(PageSettledEvent(pager.currentItem))
        }
    }
}
