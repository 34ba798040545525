/*
 * Builds row and card presenters for catalog screens, filling in the age-group theme, pixel sizes
 * and per-profile data each one needs. The theme is read once from the age config view model, and
 * every builder that takes it falls back to a default AgeConfig when it is null. Sizes come from
 * dimension resources of a lazily injected Context, except for Custom configurations in the media
 * and show builders, which carry pixel values directly. Corner radius is applied only when the
 * theme asks for rounded tiles. Video cards get a watch-progress percentage worked out from the
 * session profile's bookmarks.
 */
package com.bravolor.mobile.ui

import android.content.Context
import android.content.res.Resources
import app.ui.ageconfig.AgeConfigViewModel
import app.config.AppConfig
import app.config.AppConfig.FeatureSpecificConfigs.ContentBlockingModal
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
import device.isTrue
import app.model2.LearningReport.ReportEntry
import app.model2.LearningReport.ReportPeriod
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CardPresenterFactory(
    private val getVideosCountUseCase: GetVideosCountUseCase,
    controlThemeConfig: AgeConfigViewModel,
    private val authenticationManager: AuthenticationManager,
    private val getSearchVideosUseCase: GetSearchVideosUseCase,
) : KoinComponent
{

    // Injected lazily, so the Context is resolved only when a builder first reads resources.
    private val contextLazy: Lazy<Context> = inject()
    // A snapshot taken at construction; later changes to the view model's ageConfig are not seen
    // by this factory.
    val controlTheme: AppConfig.AgeGroupConfig.AgeConfig? = controlThemeConfig.ageConfig.value

    // Row presenter around a card list that is already built; viewType is null and guest mode is
    // left at the presenter's default.
    fun createEntryRowWithList(
        gridRow: Tile,
        configuration: CardConfiguration,
        list: ArrayList<ViewDescriptor<*>>
    ) = EntryRowPresenter(
            RowType.SwimlaneRow,
            list,
            controlTheme ?: AppConfig.AgeGroupConfig.AgeConfig(),
            gridRow,
            displayTitle = configuration.displayTitle,
        viewType = null,
    )

    // Row presenter that starts with an empty list; guest mode is set when the authentication
    // manager reports no profiles.
    fun createEntryRow(
        entry: Tile,
        configuration: CardConfiguration,
        horizontalLanesView: CardDisplayStyle?
    ) = EntryRowPresenter(
        RowType.SwimlaneRow,
        ArrayList(),
        controlTheme ?: AppConfig.AgeGroupConfig.AgeConfig(),
        entry,
        displayTitle = configuration.displayTitle,
        viewType = horizontalLanesView,
        isGuestMode = authenticationManager.hasNoProfiles(),
    )

    // gridCode is passed through as the card's progress. Width and height are raw pixels for
    // Custom configurations; otherwise they are resource ids turned into pixel sizes.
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
        ageConfig = controlTheme ?: AppConfig.AgeGroupConfig.AgeConfig(),
        width = if (configuration is CardConfiguration.Custom)
            configuration.width else resources.getDimensionPixelSize(configuration.width),
        height = if (configuration is CardConfiguration.Custom)
            configuration.height else resources.getDimensionPixelSize(configuration.height),
        cornerRadius = if (controlTheme?.tileRounded.isTrue()) {
            // With rounded tiles the configured radius resource is used; otherwise the radius is
            // 0.
            resources.getDimensionPixelSize(configuration.cornerRadius)
        } else 0,
        progress = gridCode
    )

    /** A sticker (topic) card: a media card without progress. */
    fun createStickerCardPresenter(
        cardType: CardType,
        mediaEntity: MediaEntity,
        contentBlockingModal: ContentBlockingModal,
        configuration: CardConfiguration
    ) = createMediaCardPresenter(cardType, mediaEntity, contentBlockingModal, configuration, 0)

    // isSmallCard is the card configuration. Progress is computed only for a VideoEntity when the
    // session profile has bookmarks; in every other case it is 0.
    fun createMediaCardForVideo(
        cardType: CardType,
        videoEntity: MediaEntity,
        contentBlockingModal: ContentBlockingModal,
        isSmallCard: CardConfiguration,
    ): MediaCardPresenter {
        val bookmarks = authenticationManager.sessionData.value?.profile?.customData?.bookmarks
        val gridCode = if (bookmarks != null && videoEntity is VideoEntity) {
            // Only the first bookmark whose videoId matches the video's referenceId counts; with
            // no match, bookmark is null and its null progress still goes to toProgressMillis.
            val bookmark = bookmarks.firstOrNull { it.videoId == videoEntity.referenceId }
            // Watched share of the duration, truncated to an Int: for example, a progress of 30000
            // over a duration of 120000 gives 25. A zero or negative duration gives 0 instead of
            // being divided by.
            val percentage = if (videoEntity.duration > 0) (bookmark?.progress.toProgressMillis() * 100 / videoEntity.duration).toInt() else 0

            percentage
        } else 0

        return createMediaCardPresenter(cardType, videoEntity, contentBlockingModal, isSmallCard, gridCode)
    }

    /** A show card; the name the Explore rows call it by. */
    fun createCardPresenter(
        cardType: CardType,
        mediaEntity: ShowsEntity,
        configuration: CardConfiguration,
        playbackApi: PlaybackApi,
        contentBlockingModal: ContentBlockingModal,
    ) = createShowsCardPresenter(cardType, mediaEntity, configuration, playbackApi, contentBlockingModal)

    // Show card; age is the session's live age value, or 0 when the session or its age is absent.
    fun createShowsCardPresenter(
        cardType: CardType,
        mediaEntity: ShowsEntity,
        configuration: CardConfiguration,
        playbackApi: PlaybackApi,
        contentBlockingModal: ContentBlockingModal,
    ) = ShowsCardPresenter(
        cardType = cardType,
        showsEntity = mediaEntity,
        contentBlockingModal = contentBlockingModal,
        ageConfig = controlTheme ?: AppConfig.AgeGroupConfig.AgeConfig(),
        age = authenticationManager.sessionData.value?.ageLive?.value ?: 0,
        height = if (configuration is CardConfiguration.Custom)
            configuration.height else resources.getDimensionPixelSize(configuration.height),
        width = if (configuration is CardConfiguration.Custom)
            configuration.width else resources.getDimensionPixelSize(configuration.width),
        cornerRadius = if (controlTheme?.tileRounded.isTrue()) {
            // Same rounded-tile rule as the media card: otherwise the radius is 0.
            resources.getDimensionPixelSize(configuration.cornerRadius)
        } else 0,
        getSearchVideosUseCase = getVideosCountUseCase,
        playbackApi = playbackApi
    )

    // Goes through the lazy Context on each read, so it needs Koin to provide a Context by the
    // time a builder runs.
    private val resources: Resources
        get() = contextLazy.value.resources

    // Width and height are always read here as dimension resource ids, with no Custom branch.
    fun createMoreCardPresenter(component: ContentShelf, configuration: CardConfiguration) = MoreCardPresenter(
        cardType = CardType.MoreCard,
        entity = component,
        height = resources.getDimensionPixelSize(configuration.height),
        width = resources.getDimensionPixelSize(configuration.width),
        cornerRadius = if (controlTheme?.tileRounded.isTrue()) {
            // Rounded tiles use the configured radius; otherwise it is 0.
            resources.getDimensionPixelSize(configuration.cornerRadius)
        } else 0
    )

    // reportIndex is passed to the presenter as its availableWidth.
    fun createReportEntryPresenter(
        entry: ReportEntry,
        onClickListener: () -> Unit,
        playbackApi: PlaybackApi,
        currentPeriod: ReportPeriod,
        reportIndex: Int,
    ) = ReportEntryPresenter(
        entry = entry,
        playbackApi = playbackApi,
        onClickListener = onClickListener,
        getSearchVideosUseCase = getSearchVideosUseCase,
        period = currentPeriod,
        availableWidth = reportIndex
    )
}
