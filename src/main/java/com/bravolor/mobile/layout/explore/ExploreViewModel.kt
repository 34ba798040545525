/*
 * Loads the Explore screen's data in one coroutine started at construction. It fetches app
 * metadata first. Only when a current profile exists does it go on to fetch the playback
 * endpoints, post two fixed grid entries and build a "Top Shows" card row. Metadata is set before
 * any card is built because each show card takes its content blocking modal settings from
 * metadataLiveData. Results reach the view through the LiveData fields, and a Java caller can
 * rerun the row load through the companion entry.
 */
package com.bravolor.mobile.layout.explore

import analytics3.AnalyticsManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bravolor.alsazo.authentication.ageGroupOf
import com.bravolor.mobile.layout.grid.currentProfile
import com.bravolor.mobile.layout.grid.invoke
import com.bravolor.mobile.layout.grid.contentBlockingModal
import app.domain.catalog.CardDisplayStyle
import com.bravolor.mobile.ui.CardPresenterFactory
import com.bravolor.mobile.ui.cards.CardConfiguration
import com.bravolor.mobile.ui.cards.CardType
import com.bravolor.mobile.ui.content.GridViewInfo
import com.bravolor.mobile.ui.rows.presenters.EntryRowPresenter
import com.bravolor.sensical.domain.control.usecases.GetMetadataUseCase
import com.bravolor.sensical.domain.control.usecases.GetPlaybackEndpointsUseCase
import com.bravolor.sensical.domain.media.usecases.GetMediaPageUseCase
import com.bravolor.utils.GuestDataStorage
import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.AuthenticationManager
import viewmodel.BaseViewModel2 as BaseViewModel
import kotlinx.coroutines.launch
import app.domain.catalog.ContentShelf
import media.Show
import app.config.AppConfig
import app.config.Tile
import org.koin.core.component.inject
import app.ui.ageconfig.AgeConfigViewModel

class ExploreViewModel(
    val getPlaybackEndpointsUseCase: GetPlaybackEndpointsUseCase,
    private val getShowsUseCase: GetMediaPageUseCase,
    private val getMetadataUseCase: GetMetadataUseCase,
    private val authenticationManager: AuthenticationManager,
    controlThemeConfig: AgeConfigViewModel,
    private val rowItemLimit: Int,
    analyticsService: AnalyticsManager
) : BaseViewModel(controlThemeConfig, analyticsService) {

    /**
     * Null until getPlaybackEndpointsUseCase succeeds in init; it then holds the endpoints the
     * row's show cards were built with.
     */
    var showsResult: AppConfig.PlaybackApi? = null
    /**
     * Set from the current profile's ageLive in init, defaulting to 0, and used to pick the shows
     * section from GuestDataStorage.
     */
    private var profileIndex = 0

    val topShowsRow: MutableLiveData<EntryRowPresenter> = MutableLiveData()

    /**
     * Resolved lazily through Koin, so it is first touched only when cards are built.
     */
    private val cardFactory: CardPresenterFactory by inject()

    val gridItems: MutableLiveData<List<GridViewInfo>> = MutableLiveData()
    val metadataLiveData: MutableLiveData<AppConfig> = MutableLiveData()

    /** The names the Explore screen reads this state under. */
    val rows get() = topShowsRow
    val tabs get() = gridItems
    val searchEndpoint get() = showsResult
    val topics get() = profileIndex

    init {
        viewModelScope.launch {
            // A failed metadata call is ignored, and cards then fall back to a default
            // ContentBlockingModal. Assigning value rather than posting makes the metadata
            // readable at once by toShowCards later in this same coroutine.
            when (val metadata = getMetadataUseCase()) {
                is Result.Success -> metadataLiveData.value = metadata.value
                else -> {}
            }

            // Without a current profile nothing past the metadata loads: no endpoints, no grid
            // items and no row.
            authenticationManager.currentProfile.value?.let { profile ->
                profileIndex = profile.ageLive.value ?: 0

                when (val res = getPlaybackEndpointsUseCase()) {
                    is Result.Success -> {
                        showsResult = res.value

                        // The two entries differ only in display style, Shows or Topics, and in
                        // the float argument, 0.0f or 1.0f.
                        gridItems.postValue(
                            arrayListOf(
                                GridViewInfo.SeeAllViewInfo(null, "", rowItemLimit, CardDisplayStyle.Shows(), GridViewInfo.ScreenConfig(), 0.0f, null),
                                GridViewInfo.SeeAllViewInfo(null, "", rowItemLimit, CardDisplayStyle.Topics, GridViewInfo.ScreenConfig(), 1.0f, null)
                            )
                        )
                        // Runs only after the endpoints are stored, because every show card is
                        // built with them.
                        loadTopShowsRow(res.value)
                    }

                    is Result.Failure -> {
                        handleError(res.error, false)
                    }

                    else -> {}
                }
            }
        }
    }

    private suspend fun loadTopShowsRow(playbackApi: AppConfig.PlaybackApi) {
        // One extra item is requested to know whether a "View All" card is needed
        val limit = rowItemLimit + 1

        // The section uses profileIndex from init, while the age group is read from the session
        // data; each falls back to 0 when absent.
        val results = getShowsUseCase(
            GetMediaPageUseCase.Params(
                limit,
                GuestDataStorage.getShowsSection(profileIndex),
                "position",
                ageGroupOf(authenticationManager.sessionData.value?.ageLive?.value ?: 0),
                null
            ),
            0
        )

        when (results) {
            is Result.Failure -> {
                handleError(results.error, false)
            }

            is Result.Success -> {
                val presenters = results.value

                // Example with rowItemLimit 10: if 11 shows come back, the first 10 become cards
                // and a View All card is added, giving 11 entries. With 10 or fewer shows, all of
                // them become cards and no View All card is added.
                val topShowsCards = if (presenters.size > rowItemLimit) {
                    val cards = toShowCards(presenters.subList(0, rowItemLimit), playbackApi)
                        .toMutableList<com.bravolor.mobile.ui.ViewDescriptor<*>>()

                    // The View All card is built from a ContentShelf with the same page limit and
                    // Shows style as this row.
                    val seeAllCard = cardFactory.createMoreCardPresenter(
                        ContentShelf(null, "View All", pageLimit = rowItemLimit, viewType = CardDisplayStyle.Shows()),
                        CardConfiguration.SHOW
                    )

                    cards.add(seeAllCard)
                    cards
                } else {
                    toShowCards(presenters, playbackApi)
                }

                // postValue delivers the finished row to observers on the main thread, and the row
                // already holds its cards when it is posted.
                topShowsRow.postValue(
                    cardFactory.createEntryRow(
                        Tile(displayText = "Top Shows", title = "Top Shows"),
                        CardConfiguration.SHOW,
                        null
                    ).also { row ->
                        row.updatePresenters(topShowsCards)
                    }
                )
            }
        }
    }

    private fun toShowCards(
        presenters: List<Show>,
        playbackApi: AppConfig.PlaybackApi
    ) = presenters.map {
        // Each card reads the metadata's content blocking modal at build time, falling back to a
        // default instance when the metadata or its feature configs are missing.
        cardFactory.createCardPresenter(
            CardType.ShowCard,
            it,
            CardConfiguration.SHOW,
            playbackApi,
            metadataLiveData.value?.featureSpecificConfigs?.contentBlockingModal
                ?: AppConfig.FeatureSpecificConfigs.ContentBlockingModal()
        )
    }


    /** Static entry the hand-written Java LoadTopShowsContinuation calls; nothing runs without endpoints. */
    companion object {
        @JvmStatic
        suspend fun loadTopShowsRow(viewModel: ExploreViewModel, playbackApi: AppConfig.PlaybackApi?) {
            viewModel.loadTopShowsRow(playbackApi ?: return)
        }
    }
}
