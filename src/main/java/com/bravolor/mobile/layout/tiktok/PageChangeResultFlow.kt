/*
 * Narrows an untyped upstream flow to its PageSettledEvent values, wrapping the downstream
 * collector anew on each collect.
 */
package com.bravolor.mobile.layout.tiktok

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import player.PageSettledEvent

class PageChangeResultFlow(private val upstream: Flow<*>) : Flow<PageSettledEvent> {

    override suspend fun collect(collector: FlowCollector<PageSettledEvent>) {
        upstream.collect(PageChangeResultCollector(collector))
    }

    class PageChangeResultCollector(private val downstream: FlowCollector<PageSettledEvent>) :
        FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Values of any other type, and null, are discarded; matching values are forwarded
            // unchanged.
            when (value) {
                is PageSettledEvent -> downstream.emit(value)
            }
        }
    }
}
