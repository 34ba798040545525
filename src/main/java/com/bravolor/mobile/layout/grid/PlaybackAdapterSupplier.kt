/*
 * Builds a new DynamicPagingSource of media pages on each invoke, using the view model's
 * playlistPagesUseCase value, its current card size and content-blocking config, and the playback
 * API given at construction.
 */
package com.bravolor.mobile.layout.grid

import com.bravolor.mobile.ui.cards.CardConfiguration
import com.bravolor.mobile.ui.recycler.DynamicPagingSource
import com.bravolor.sensical.domain.media.usecases.GetMediaPageUseCase
import app.config.AppConfig

class PlaybackAdapterSupplier(
    private val viewModel: GridViewModel<Any>,
    private val params: GetMediaPageUseCase.Params,
    private val playbackApi: AppConfig.PlaybackApi
) : () -> Any {
    override fun invoke(): Any =
        DynamicPagingSource(
            searchUseCase = viewModel.playlistPagesUseCase.value as GetMediaPageUseCase,
            params = params,
            cardConfiguration = CardConfiguration.Custom(viewModel.cardWidth, viewModel.cardHeight, playbackApi),
            contentBlockingConfig = viewModel.playlist.value?.featureSpecificConfigs?.contentBlocking ?: AppConfig.FeatureSpecificConfigs.ContentBlockingModal(0)
        )

}
