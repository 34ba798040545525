package com.bravolor.mobile.ui.recycler

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.bravolor.mobile.ui.CardPresenterFactory
import com.bravolor.mobile.ui.cards.CardConfiguration
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import app.config.AppConfig.AgeGroupConfig.AgeConfig as ProfileAgeConfig
import device.isTrue
import media.MediaListSource
import app.scope.KoinComponent
import org.koin.core.component.inject

/**
 * Pages are keyed by index from 0. Each load fetches one page, and paging only moves forward.
 */
class DynamicPagingSource<B : MediaListSource<*, Params>, Params>(
    private val useCase: B,
    private val params: Params,
    cardConfiguration: CardConfiguration.Custom,
    private val ageConfig: ProfileAgeConfig
) : PagingSource<Int, com.bravolor.mobile.ui.ViewDescriptor<*>>(), KoinComponent {

    private val cardPresenterFactory by inject<CardPresenterFactory>()
    val cardConfiguration: CardConfiguration = cardConfiguration

    override fun getRefreshKey(state: PagingState<Int, com.bravolor.mobile.ui.ViewDescriptor<*>>): Int? {
        // Try to find the page key of the closest page to anchorPosition from
        // either the prevKey or the nextKey, but you need to handle nullability
        // here:
        //  * prevKey == null -> anchorPage is the first page.
        //  * nextKey == null -> anchorPage is the last page.
        //  * both prevKey and nextKey null -> anchorPage is the initial page, so
        //    just return null.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition) ?: return@let null
            // prevKey is always null here, so this falls back to nextKey - 1. A page loaded with
            // key 2 has nextKey 3, so refresh restarts at 2.
            anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, com.bravolor.mobile.ui.ViewDescriptor<*>> {
        try {
            // A null key on the initial load means page 0.
            val position = params.key ?: 0
            val result = useCase.fetchMedia(this.params, position)
            return when (result) {
                is Result.Failure -> (result.error as ApiError).raise()
                is Result.Success -> {
                    val data = result.value
                    val pagedMedia = data.convertToPagedItems(cardPresenterFactory, cardConfiguration, ageConfig)
                    // A null conversion result still produces a page, just an empty one.
                    val mediaList = pagedMedia ?: emptyList()
                    LoadResult.Page(
                        data = mediaList,
                        prevKey = null,
                        nextKey = if (!(pagedMedia?.isEmpty()).isTrue()) {
                            position + 1
                        } else {
                            null
                        }
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception from the fetch, the cast or the conversion becomes LoadResult.Error
            // instead of propagating out of load.
            return LoadResult.Error(e)
        }
    }
}

/**
 * One page of media as grid cards: videos as tiles, shows as show cards and topics as stickers;
 * anything else is left out. The card sizes come from [configuration].
 */
private fun Any?.convertToPagedItems(
    cardPresenterFactory: CardPresenterFactory,
    configuration: CardConfiguration,
    ageConfig: ProfileAgeConfig
): List<com.bravolor.mobile.ui.ViewDescriptor<*>>? = (this as? List<*>)?.mapNotNull { item ->
    val contentBlocking = app.config.AppConfig.FeatureSpecificConfigs.ContentBlockingModal()
    when (item) {
        is com.bravolor.sensical.domain.media.models.VideoEntity ->
            cardPresenterFactory.createMediaCardForVideo(com.bravolor.mobile.ui.cards.CardType.TileCard(configuration), item, contentBlocking, configuration)
        is app.domain.catalog.ShowsEntity ->
            cardPresenterFactory.createShowsCardPresenter(com.bravolor.mobile.ui.cards.CardType.ShowCard, item, configuration, configuration.playbackApi, contentBlocking)
        is app.domain.catalog.TopicsEntity ->
            cardPresenterFactory.createStickerCardPresenter(com.bravolor.mobile.ui.cards.CardType.StickerCard, item, contentBlocking, configuration)
        else -> null
    }
}
