/*
 * Builds a new DynamicPagingSource of recent videos on each invoke, combining the fixed params
 * with the view model's current card size and content-blocking config, and taking the use case
 * straight from the view model.
 */
package com.bravolor.mobile.layout.grid

import com.bravolor.mobile.ui.cards.CardConfiguration
import com.bravolor.mobile.ui.recycler.DynamicPagingSource
import com.bravolor.sensical.domain.brightcove.usecases.GetPagedRecentVideosUseCase
import app.config.AppConfig

class ContentAdapterSupplier(
    private val viewModel: GridViewModel<Any>,
    private val params: GetPagedRecentVideosUseCase.Params
) : () -> Any {
    override fun invoke(): Any =
        DynamicPagingSource(
            searchUseCase = viewModel.pagedRecentVideosUseCase,
            params = params,
            cardConfiguration = CardConfiguration.Custom(viewModel.cardWidth, viewModel.cardHeight),
            contentBlockingConfig = viewModel.playlist.value?.featureSpecificConfigs?.contentBlocking ?: AppConfig.FeatureSpecificConfigs.ContentBlockingModal(0)
        )

}
