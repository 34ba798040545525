/*
 * Wraps an upstream flow of grid item lists so that collecting it runs each list through
 * LoadVideoDataCollector, which emits one load result per list.
 */
package com.bravolor.mobile.layout.tiktok

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import player.LoadVideoDataResult

class LoadVideoDataFlow(
    private val upstream: Flow<List<VideoGridItem>>,
    private val viewModel: TiktokViewModel
) : Flow<LoadVideoDataResult> {
    override suspend fun collect(collector: FlowCollector<LoadVideoDataResult>) {
        upstream.collect(
            LoadVideoDataCollector(
                collector = collector,
                viewModel = viewModel
            )
        )
    }
}
