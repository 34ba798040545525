/*
 * Passes on only values that are ResultEvent instances and silently drops everything else,
 * including null.
 */
package com.bravolor.mobile.layout.tiktok

import kotlinx.coroutines.flow.FlowCollector
import player.ResultEvent

class ResultsCollector(
    private val collector: FlowCollector<ResultEvent>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is ResultEvent -> collector.emit(value)
            else -> {}
        }
    }
}
