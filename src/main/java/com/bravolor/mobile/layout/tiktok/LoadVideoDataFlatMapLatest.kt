package com.bravolor.mobile.layout.tiktok

import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import player.ResultEvent

/**
 * Transform used by flatMapLatest when loading video data; forwards the repository's
 * item flow to the downstream collector.
 */
internal class LoadVideoDataFlatMapLatest(
    private val viewModel: TiktokViewModel
) {
    /**
     * The event is never read. Each invocation observes the same repository item flow again and
     * forwards its items to collector.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>, event: ResultEvent) {
        val items = viewModel.repository.observeItems()
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            (suspend { collector.emitAll(items) }).startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
