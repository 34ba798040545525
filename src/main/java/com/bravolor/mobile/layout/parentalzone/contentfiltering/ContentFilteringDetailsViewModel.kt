/*
 * Loads the hidden (blocked) shows and videos of one kid and publishes them as card rows for the
 * parental content-filtering screen. `onSetupViews` starts a load, which reads both blocked lists
 * from the custom-data repository. The load builds one row per non-empty list and writes the rows
 * and a has-content flag to LiveData. `init` separately fetches app metadata to fill `details`
 * with the content-blocking modal settings. `removeShow` and `removeVideo` hand the unblock work
 * to helper classes, which use this view model's repository, analytics tracker, `setState` and
 * `handleError`.
 */
package com.bravolor.mobile.layout.parentalzone.contentfiltering

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.AppConfig
import app.config.AppConfig.FeatureSpecificConfigs
import app.config.AppConfig.PlaybackApi
import app.config.Tile
import app.domain.catalog.ShowsEntity
import app.viewmodel.BaseViewModel2
import analytics2.AnalyticsWrapper
import analytics3.AnalyticsManager
import com.bravolor.mobile.ui.CardPresenterFactory
import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.mobile.ui.cards.CardConfiguration
import com.bravolor.mobile.ui.cards.CardType
import com.bravolor.mobile.ui.rows.presenters.RowPresenter
import com.bravolor.sensical.domain.control.usecases.GetMetadataUseCase
import com.bravolor.sensical.domain.media.models.VideoEntity
import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.AuthenticationManager
import com.bravolor.alsazo.authentication.KidCustomDataRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class ContentFilteringDetailsViewModel(
    authenticationManager: AuthenticationManager,
    val alsazoCustomDataService: KidCustomDataRepository,
    private val getMetadataUseCase: GetMetadataUseCase,
    val contentFilteringAnalyticsTracker: AnalyticsWrapper,
    analyticsService: AnalyticsManager
) : BaseViewModel2<ContentFilteringState>(analyticsService = analyticsService) {

    /**
     * Resolved lazily through Koin the first time a load builds cards.
     */
    private val presenterFactory: CardPresenterFactory by inject()
    /**
     * Recreated empty at the start of every load, so rows never carry over between kids; reading
     * it before the first load throws `UninitializedPropertyAccessException`.
     */
    lateinit var preparePresenters: ArrayList<ViewDescriptor<*>>
    val rows = MutableLiveData<List<ViewDescriptor<*>>>()
    @JvmField
    val details = MutableLiveData<AppConfig.FeatureSpecificConfigs.ContentBlockingModal>()
    @JvmField
    val hasBlockedContent = MutableLiveData<Boolean>()

    /**
     * Holds the running load so `onSetupViews` can cancel it before starting the next one.
     */
    private var loadJob: Job? = null

    private suspend fun loadPresenters(sonId: Long) {
        preparePresenters = arrayListOf()
        val showsBlocked: ArrayList<ShowsEntity> = arrayListOf()
        val videosBlocked: ArrayList<VideoEntity> = arrayListOf()

        // Asks for both keys at once under the kid id as a string; on a failure result both lists
        // stay empty, so no rows are built and `hasBlockedContent` ends up false.
        val customResult = alsazoCustomDataService.sendCustomData(
            sonId.toString(),
            arrayListOf("videosBlocked", "showsBlocked")
        )
        if (customResult is Result.Success) {
            showsBlocked.addAll(customResult.value.showsBlocked)
            videosBlocked.addAll(customResult.value.videosBlocked)
        }
        var hasContent = false

        // Example: 2 blocked shows and 0 videos give one "Hidden Shows" row holding two
        // blocked-show cards, and `hasContent` becomes true.
        if (showsBlocked.isNotEmpty()) {
            hasContent = true

            val showPresenters = showsBlocked.map { showEntity ->
                val showDetailsPresenter = showEntity.copy(keyArtHorizontalImagePath = showEntity.keyArtHorizontalImagePath)
                presenterFactory.createShowsCardPresenter(
                    CardType.BlockedShowCardView,
                    showDetailsPresenter,
                    CardConfiguration.BLOCKED_SHOW,
                    PlaybackApi(),
                    FeatureSpecificConfigs.ContentBlockingModal()
                )
            }
            val row = presenterFactory.createEntryRowWithList(
                Tile(
                    title = "Hidden Shows",
                    name = "Hidden Shows"
                ),
                CardConfiguration.SHOW,
                list = ArrayList(showPresenters)
            )
            preparePresenters.add(row)
        }
        // Videos use the landscape swimlane configuration for both the card and the row, and each
        // card shows the horizontal key art taken from the video's custom fields.
        if (videosBlocked.isNotEmpty()) {
            hasContent = true
            val videoPresenters = videosBlocked.map { videoEntity ->
                val configuration = CardConfiguration.SWIMLANE_LANDSCAPE
                presenterFactory.createMediaCardPresenter(
                    CardType.BlockedTileCard(configuration),
                    mediaEntity = videoEntity.copy(imagePath = videoEntity.customFields.keyArtHorizontalImagePath),
                    contentBlockingModal = FeatureSpecificConfigs.ContentBlockingModal(),
                    configuration = configuration,
                    gridCode = 0,
                )
            }
            val row = presenterFactory.createEntryRowWithList(
                Tile(
                    title = "Hidden Videos",
                    name = "Hidden Videos"
                ),
                CardConfiguration.SWIMLANE_LANDSCAPE,
                list = ArrayList(videoPresenters)
            )
            preparePresenters.add(row)
        }

        hasBlockedContent.value = videosBlocked.isNotEmpty()
        hasBlockedContent.value = hasContent

        // keep only rows that contain at least one card
        rows.value = preparePresenters.filter { ((it as? RowPresenter)?.listPresenters?.size ?: 0) >= 1 }.toMutableList()
    }

    /** Unblocks [video] for kid [kidId] (RemoveVideoCoroutine). */
    fun removeVideo(video: VideoEntity, kidId: Long) {
        // Runs in `viewModelScope`, so the unblock call is cancelled if the view model is cleared;
        // on success the helper sets state to `None`, and on failure it forwards the error to
        // `handleError`.
        viewModelScope.launch { RemoveVideoCoroutine(this@ContentFilteringDetailsViewModel, kidId, video).invoke() }
    }

    /** Unblocks [show] for kid [kidId] (RemoveShowCoroutine). */
    fun removeShow(show: ShowsEntity, kidId: Long) {
        viewModelScope.launch { RemoveShowCoroutine(this@ContentFilteringDetailsViewModel, kidId, show).invoke() }
    }

    fun onSetupViews(id: Long) {
        // Cancelling first stops an older load for another id from writing `rows` after a newer
        // one; cancellation takes effect at the load's next suspension point.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            loadPresenters(id)
        }
    }

    /**
     * Runs once per view model instance, independently of any load; a failed metadata fetch goes
     * to `handleError` with `false` and leaves `details` unset.
     */
    init {
        viewModelScope.launch {
            val result = getMetadataUseCase()
            if (result is Result.Failure) {
                handleError(result.error, false)
            }

            if (result is Result.Success) {
                details.value = result.value.featureSpecificConfigs.contentBlocking
            }
        }
    }

    /**
     * Unlike `onSetupViews`, this runs in the caller's coroutine and never touches `loadJob`, so a
     * later `onSetupViews` does not cancel it.
     */
    companion object {
        // Static entry the hand-written Java continuation (LoadDataContinuation) calls.
        @JvmStatic
        suspend fun loadData(viewModel: ContentFilteringDetailsViewModel, sonId: Long) =
            viewModel.loadPresenters(sonId)
    }
}
