package com.bravolor.mobile.ui

import android.content.Context
import android.content.res.Resources
import androidx.paging.g1_2
import app.ui.ageconfig.AgeConfigViewModel
import app.config.AppConfig
import app.config.AppConfig.ModalConfig.ContentBlockingModal
import app.config.AppConfig.PlaybackApi
import app.config.Tile
import app.domain.catalog.CardDisplayStyle
import app.domain.catalog.ContentShelf
import app.domain.catalog.ShowsEntity
import com.bravolor.mobile.ui.cards.CardConfiguration
import com.bravolor.mobile.ui.cards.CardType
import com.bravolor.mobile.ui.cards.presenters.MediaCardPresenter
import com.bravolor.mobile.ui.cards.presenters.MoreCardPresenter
import com.bravolor.mobile.ui.cards.presenters.ShowsCardPresenter
import com.bravolor.mobile.ui.rows.RowType
import com.bravolor.mobile.ui.rows.presenters.EntryRowPresenter
import com.bravolor.mobile.ui.rows.presenters.ReportEntryPresenter
import com.bravolor.sensical.data.alsazo.authorize.toProgressMillis
import com.bravolor.sensical.domain.brightcove.usecases.GetSearchVideosUseCase
import com.bravolor.sensical.domain.brightcove.usecases.GetVideosCountUseCase
import com.bravolor.sensical.domain.media.models.MediaEntity
import com.bravolor.sensical.domain.media.models.VideoEntity
import com.bravolor.alsazo.authentication.AuthenticationManager
import com.google.android.gms.internal.cast.t1_2
import device.isTrue
import app.model2.LearningReport.ReportEntry
import app.model2.LearningReport.ReportPeriod
import app.scope.KoinComponent
import org.koin.core.component.inject

/**
 * This factory builds row and card presenters. They share the age theme and the tile sizing rules
 * below.
 */
class CardPresenterFactory(
    private val getVideosCountUseCase: GetVideosCountUseCase,
    controlThemeConfig: AgeConfigViewModel,
    private val authenticationManager: AuthenticationManager,
    private val getSearchVideosUseCase: GetSearchVideosUseCase,
) : KoinComponent
{

    private val contextLazy: Lazy<Context> = inject()
    // The theme is read once, when the factory is built, so later changes to ageConfigLiveData are
    // not seen. If it is null, each presenter gets a default AgeConfig.
    private val controlTheme: AppConfig.AgeGroupConfig.AgeConfig? = controlThemeConfig.ageConfigLiveData.value

    fun createEntryRowWithList(
        gridRow: Tile,
        configuration: CardConfiguration,
        list: ArrayList<Any>
    ) = EntryRowPresenter(
            RowType.SwimlaneRow,
            list,
            controlTheme ?: AppConfig.AgeGroupConfig.AgeConfig(),
            gridRow,
            cardDisplayConfiguration = configuration.displayTitle,
        horizontalLanesView = null,
    )

    fun createEntryRow(
        entry: Tile,
        configuration: CardConfiguration,
        horizontalLanesView: CardDisplayStyle?
    ) = EntryRowPresenter(
        RowType.SwimlaneRow,
        ArrayList(),
        controlTheme ?: AppConfig.AgeGroupConfig.AgeConfig(),
        entry,
        cardDisplayConfiguration = configuration.displayTitle,
        horizontalLanesView = horizontalLanesView,
        isNoProfiles = authenticationManager.hasNoProfiles(),
    )

    // Custom configurations carry pixel sizes directly. Any other configuration holds dimension
    // resource ids, which are resolved here.
    fun createMediaCardPresenter(
        cardType: CardType,
        mediaEntity: MediaEntity,
        contentBlockingModal: ContentBlockingModal,
        configuration: CardConfiguration,
        gridCode: Int
    ) = MediaCardPresenter(
        cardType = cardType,
        mediaEntity = mediaEntity,
        contentBlockingModal = contentBlockingModal,
        controlTheme = controlTheme ?: AppConfig.AgeGroupConfig.AgeConfig(),
        tileWidth = if (configuration is CardConfiguration.Custom)
            configuration.width else resources.getDimensionPixelSize(configuration.width),
        tileHeight = if (configuration is CardConfiguration.Custom)
            configuration.height else resources.getDimensionPixelSize(configuration.height),
        tileRadius = if (controlTheme?.isTileRounded.isTrue()) {
            // Corners are rounded only when isTileRounded is true. Null or false gives a radius of
            // 0.
            resources.getDimensionPixelSize(configuration.cornerRadius)
        } else 0,
        progress = gridCode
    )

    fun createMediaCardForVideo(
        cardType: CardType,
        videoEntity: MediaEntity,
        contentBlockingModal: ContentBlockingModal,
        isSmallCard: CardConfiguration,
    ): MediaCardPresenter {
        // Progress is 0 when there are no session bookmarks or the entity is not a VideoEntity.
        val bookmarks = authenticationManager.sessionData.value?.profile?.customData?.bookmarks
        val gridCode = if (bookmarks != null && videoEntity is VideoEntity) {
            // When no bookmark matches this video, a null progress is passed on.
            val bookmark = bookmarks.firstOrNull { it.videoId == videoEntity.referenceId }
            val percentage = t1_2.b(bookmark?.progress.toProgressMillis(), videoEntity.duration)

            percentage
        } else 0

        return createMediaCardPresenter(cardType, videoEntity, contentBlockingModal, isSmallCard, gridCode)
    }

    fun createShowsCardPresenter(
        cardType: CardType,
        mediaEntity: ShowsEntity,
        configuration: CardConfiguration,
        playbackApi: PlaybackApi,
        contentBlockingModal: ContentBlockingModal,
    ) = ShowsCardPresenter(
        cardType = cardType,
        mediaEntity = mediaEntity,
        contentBlockingModal = contentBlockingModal,
        controlTheme = controlTheme ?: AppConfig.AgeGroupConfig.AgeConfig(),
        videoCount = g1_2.M(authenticationManager.sessionData.value?.ageLive?.value),
        tileHeight = if (configuration is CardConfiguration.Custom)
            configuration.height else resources.getDimensionPixelSize(configuration.height),
        tileWidth = if (configuration is CardConfiguration.Custom)
            configuration.width else resources.getDimensionPixelSize(configuration.width),
        tileRadius = if (controlTheme?.isTileRounded.isTrue()) {
            resources.getDimensionPixelSize(configuration.cornerRadius)
        } else 0,
        videosCountUseCase = getVideosCountUseCase,
        apiVideoHelper = playbackApi
    )

    // Resolved through the injected Context on every access rather than cached.
    private val resources: Resources
        get() = contextLazy.value.resources

    // Unlike the media and shows cards, height and width here are always treated as dimension
    // resource ids, even for Custom configurations.
    fun createMoreCardPresenter(component: ContentShelf, configuration: CardConfiguration) = MoreCardPresenter(
        cardType = CardType.MoreCard,
        shelf = component,
        tileHeight = resources.getDimensionPixelSize(configuration.height),
        tileWidth = resources.getDimensionPixelSize(configuration.width),
        tileRadius = if (controlTheme?.isTileRounded.isTrue()) {
            resources.getDimensionPixelSize(configuration.cornerRadius)
        } else 0
    )

    fun createReportEntryPresenter(
        entry: ReportEntry,
        onClickListener: () -> Unit,
        playbackApi: PlaybackApi,
        currentPeriod: ReportPeriod,
        reportIndex: Int,
    ) = ReportEntryPresenter(
        entry = entry,
        apiVideoHelper = playbackApi,
        entryClick = onClickListener,
        searchVideosUseCase = getSearchVideosUseCase,
        currentPeriod = currentPeriod,
        reportIndex = reportIndex
    )
}
