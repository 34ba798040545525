/*
 * Builds a new DynamicPagingSource for content videos on each invoke, taking the use case from the
 * view model's tagSelected value and the card size and content-blocking config as they stand at
 * that moment.
 */
package com.bravolor.mobile.layout.grid

import com.bravolor.mobile.ui.cards.CardConfiguration
import com.bravolor.mobile.ui.recycler.DynamicPagingSource
import com.bravolor.sensical.domain.brightcove.usecases.GetContentVideosUseCase
import app.config.AppConfig

class EventAdapterSupplier(
    private val viewModel: GridViewModel<Any>,
    private val params: GetContentVideosUseCase.Params
) : () -> Any {
    override fun invoke(): Any =
        DynamicPagingSource(
            searchUseCase = viewModel.tagSelected.value as GetContentVideosUseCase,
            params = params,
            cardConfiguration = CardConfiguration.Custom(viewModel.cardWidth, viewModel.cardHeight),
            contentBlockingConfig = viewModel.playlist.value?.featureSpecificConfigs?.contentBlocking ?: AppConfig.FeatureSpecificConfigs.ContentBlockingModal(0)
        )

}
