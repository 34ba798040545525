/*
 * Builds a new DynamicPagingSource for topic media on each invoke, using the view model's
 * topicMediaUseCase value with the card size and content-blocking config current at that moment.
 */
package com.bravolor.mobile.layout.grid

import com.bravolor.mobile.ui.cards.CardConfiguration
import com.bravolor.mobile.ui.recycler.DynamicPagingSource
import com.bravolor.sensical.domain.media.usecases.GetTopicsUseCase
import app.config.AppConfig

class MediaAdapterSupplier(
    private val viewModel: GridViewModel<Any>,
    private val params: GetTopicsUseCase.Params
) : () -> Any {
    override fun invoke(): Any =
        DynamicPagingSource(
            searchUseCase = viewModel.topicMediaUseCase.value as GetTopicsUseCase,
            params = params,
            cardConfiguration = CardConfiguration.Custom(viewModel.cardWidth, viewModel.cardHeight),
            contentBlockingConfig = viewModel.playlist.value?.featureSpecificConfigs?.contentBlocking ?: AppConfig.FeatureSpecificConfigs.ContentBlockingModal(0)
        )

}
