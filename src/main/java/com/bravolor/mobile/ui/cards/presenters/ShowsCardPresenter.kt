/*
 * Extends the media card presenter for shows by adding an episode count that is fetched on
 * request. The presenter is its own coroutine scope on the IO dispatcher, tied to one Job.
 * loadEpisodeItems launches a count request filtered by show id and age tag, writes the result
 * into the shared entity and then calls back, while clean cancels that Job.
 */
package com.bravolor.mobile.ui.cards.presenters

import app.domain.catalog.ShowsEntity
import com.bravolor.mobile.ui.cards.CardType
import com.bravolor.sensical.domain.brightcove.usecases.GetVideosCountUseCase
import com.bravolor.utils.Result
import app.config.AppConfig
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * The presenter for all show cards.
 */
open class ShowsCardPresenter(
    cardType: CardType,
    private val showsEntity: ShowsEntity = ShowsEntity(),
    contentBlockingModal: AppConfig.FeatureSpecificConfigs.ContentBlockingModal,
    ageConfig: AppConfig.AgeGroupConfig.AgeConfig = AppConfig.AgeGroupConfig.AgeConfig(),
    private val age: Int,
    height: Int = 0,
    width: Int = 0,
    cornerRadius: Int = 0,
    private val getSearchVideosUseCase: GetVideosCountUseCase,
    private var playbackApi: AppConfig.PlaybackApi
) : MediaCardPresenter(
    cardType = cardType,
    mediaEntity = showsEntity,
    contentBlockingModal = contentBlockingModal,
    ageConfig = ageConfig,
    height = height,
    width = width,
    cornerRadius = cornerRadius
), CoroutineScope {

    private val job = Job()

    /**
     * Because launch uses this context, both the request and the callback run on an IO thread. Any
     * view work inside the callback therefore needs a switch to the main thread.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.IO

    /**
     * Read from the entity on each access, so counts stored later by loadEpisodeItems are
     * reflected in this value.
     */
    val videoCount get() = showsEntity.videoCount

    /**
     * Cancels the Job shared by every launched request. A cancelled parent Job also cancels any
     * coroutine launched afterwards, so later loadEpisodeItems calls do nothing.
     */
    fun clean() {
        job.cancel()
    }

    fun loadEpisodeItems(callback: () -> Unit) {
        launch {
            val result = getSearchVideosUseCase(
                GetVideosCountUseCase.Params(
                    playbackApi.headers.policyKey,
                    playbackApi.buildSearchUrl(
                        mapOf(
                            "show_id" to showsEntity.id,
                            "tags" to age.toString()
                        ),
                        1
                    )
                )
            )
            // Failed results are ignored. The count is stored before the callback, which shows it.
            if (result is Result.Success) {
                showsEntity.videoCount = result.value
                callback.invoke()
            }
        }
    }
}
