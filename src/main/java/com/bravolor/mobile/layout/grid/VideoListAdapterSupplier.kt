/*
 * Builds a new DynamicPagingSource for video search on each invoke, using the view model's
 * tagVideosUseCase value with the card size and content-blocking config current at that moment.
 */
package com.bravolor.mobile.layout.grid

import com.bravolor.mobile.ui.cards.CardConfiguration
import com.bravolor.mobile.ui.recycler.DynamicPagingSource
import com.bravolor.sensical.domain.brightcove.usecases.SearchPagedVideosUseCase
import app.config.AppConfig

class VideoListAdapterSupplier(
    private val viewModel: GridViewModel<Any>,
    private val params: SearchPagedVideosUseCase.Params
) : () -> Any {
    override fun invoke(): Any =
        DynamicPagingSource(
            searchUseCase = viewModel.tagVideosUseCase.value as SearchPagedVideosUseCase,
            params = params,
            cardConfiguration = CardConfiguration.Custom(viewModel.cardWidth, viewModel.cardHeight),
            contentBlockingConfig = viewModel.playlist.value?.featureSpecificConfigs?.contentBlocking ?: AppConfig.FeatureSpecificConfigs.ContentBlockingModal(0)
        )

}
