/*
 * Narrows an untyped upstream flow to a flow of ResultEvent by collecting it through
 * ResultsCollector, which discards all other values.
 */
package com.bravolor.mobile.layout.tiktok

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import player.ResultEvent

class ResultsFlow(
    private val upstream: Flow<Any?>
) : Flow<ResultEvent> {
    override suspend fun collect(collector: FlowCollector<ResultEvent>) {
        upstream.collect(
            ResultsCollector(
                collector = collector
            )
        )
    }
}
