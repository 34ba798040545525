/*
 * Drives a show or podcast details screen: it takes the media entity from the constructor or
 * fetches it by id, turns it into header text (detailsData) and a list of season or video grid
 * entries whose search URLs carry an age tag, and toggles the entity as a favourite for the
 * current profile. Construction starts the whole load in viewModelScope. The entity is set first,
 * then loadContent fills the header and grids, and only after that is the app metadata fetched for
 * the guest favourites block. HeroEntity values are copied into a ShowsEntity so that one code
 * path builds both the grids and the add-favourite request. Results reach the view through
 * ObservableField and LiveData fields, and failures go to handleError with false.
 */
package com.bravolor.mobile.layout.content

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bravolor.alsazo.authentication.ageGroupOf
import com.bravolor.analytics.providers.appendAndGetResult
import com.bravolor.mobile.ui.content.GridViewInfo
import com.bravolor.sensical.domain.control.usecases.GetMetadataUseCase
import com.bravolor.sensical.domain.control.usecases.GetPlaybackEndpointsUseCase
import com.bravolor.sensical.domain.control.usecases.GetPodcastMetadataUseCase
import app.domain.catalog.Series as HeroEntity
import com.bravolor.sensical.domain.media.models.MediaEntity
import app.domain.catalog.ShowsEntity
import com.bravolor.sensical.domain.media.usecases.GetPodcastByIdUseCase
import com.bravolor.sensical.domain.media.usecases.GetShowByIdUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AddPodcastFavoriteUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.RemovePodcastFavoriteUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.RemoveShowFavoriteUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.invoke
import com.bravolor.sensical.domain.alsazo.usecases.customdata.removePodcastFavorite
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.AuthenticationManager
import com.bravolor.alsazo.authentication.KidCustomDataRepository
import app.ui.ageconfig.AgeConfigViewModel
import app.config.AppConfig
import analytics3.AnalyticsManager
import analytics3.TrackingEvent
import analytics3.EventField
import device.isTrue
import viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import androidx.lifecycle.LiveData
import org.koin.core.component.get

/**
 * When mediaEntity is non-null it is used as is and sourceMediaEntityId is not fetched. Otherwise
 * isPodcast chooses between the podcast fetch and the show fetch. showSeasonTab only gates the age
 * check that sets showVideos, and gridViewContentType is passed unchanged into every grid entry.
 */
class ContentDetailsViewModel constructor(
    private val mediaEntity: MediaEntity?,
    val sourceMediaEntityId: String,
    val isPodcast: Boolean,
    val showSeasonTab: Boolean,
    private val getPlaybackEndpointsUseCase: GetPlaybackEndpointsUseCase,
    private val getShowByIdUseCase: GetShowByIdUseCase,
    private val getPodcastByIdUseCase: GetPodcastByIdUseCase,
    private val getMetadataUseCase: GetMetadataUseCase,
    private val getPodcastMetadataUseCase: GetPodcastMetadataUseCase,
    val authenticationManager: AuthenticationManager,
    private val gridViewContentType: Int,
    controlThemeConfig: AgeConfigViewModel,
    val customDataService: KidCustomDataRepository,
    private val analyticsService: AnalyticsManager

) :
    BaseViewModel<ContentDetailsState>(controlThemeConfig) {
    /**
     * Filled only through postValue at the end of loadShowVideos, and only when the playback
     * endpoints load succeeds.
     */
    val videosViewList = MutableLiveData<List<GridViewInfo>>()
    val titleToolbar = MutableLiveData<String>()
    /**
     * Computed once at construction from the session's ageLive, or from 0 when there is no
     * session, so a later profile change does not update it.
     */
    val sonFilterId: Int = ageGroupOf(authenticationManager.sessionData.value?.ageLive?.value ?: 0)
    @JvmField
    val detailsData = ObservableField<DetailsData>()
    val entity = ObservableField<MediaEntity?>()
    /**
     * The cast fixes the LiveData type as Boolean. It starts false until the favourite check or a
     * successful toggle changes it.
     */
    val favorites = MutableLiveData(false as Boolean)
    val showVideos = MutableLiveData(true as Boolean)
    /**
     * Stays null until the metadata fetch at the end of init succeeds. updateFavorites falls back
     * to a default Blocked while it is null.
     */
    val guestConfig = MutableLiveData<AppConfig.NoRegistration.Blocked>()
    /**
     * Set only on the podcast-by-id path, before loadPodcast runs.
     */
    val podcastMetaData = MutableLiveData<AppConfig.Podcast>()

    /** The season or video grids of the content (videosViewList), as the screen reads them. */
    val contentItems get() = videosViewList

    /** The favourite star's state (favorites), as the header bindings read it. */
    @JvmField
    val isInFavorites = favorites

    /** The age group's page background and toolbar colours (the shared AgeConfigViewModel). */
    fun getBackgroundColor(): LiveData<Int> = get<AgeConfigViewModel>().backgroundPrimaryColor
    /**
     * Both colour getters look up AgeConfigViewModel from Koin on each call rather than using the
     * constructor argument.
     */
    fun getColor(): LiveData<Int> = get<AgeConfigViewModel>().toolbarPrimaryColor

    init {
        viewModelScope.launch {
            // An entity handed in from the previous screen skips any fetch. Only the id paths
            // below hit the network.
            mediaEntity?.let {
                entity.set(it)
                loadContent()
            } ?: run {
                if (!isPodcast) {
                    loadShow(sourceMediaEntityId)

                } else {
                    // The podcast metadata is fetched first because getPodcastByIdUseCase takes it
                    // as part of its Params. If this fetch fails, no entity is set and no grids
                    // are built.
                    val podcastDataResult = getPodcastMetadataUseCase()
                    if (podcastDataResult is Result.Success) {
                        val podcastParam = podcastDataResult.value
                        podcastMetaData.value = podcastParam
                        loadPodcast(sourceMediaEntityId, podcastParam)
                    } else if (podcastDataResult is Result.Failure) {
                        handleError(podcastDataResult.error, false)
                    }

                }

            }
            // The calls above are suspend functions awaited in this same coroutine, so the
            // metadata request starts only after the entity and grids have loaded or failed.
            val result = getMetadataUseCase()
            if (result is Result.Failure) {
                handleError(result.error, false)
            }
            if (result is Result.Success) {
                val config = result.value
                guestConfig.value = config.noRegistration.favoritesBlocked

            }

        }
    }

    /**
     * On failure a ShowsEntity holding only the id is still set and loaded. The screen then gets a
     * header and grid for that id, and the error is reported after loadContent returns.
     */
    private suspend fun loadPodcast(showId: String, podcastConfig: AppConfig.Podcast) {
        val result = getPodcastByIdUseCase(GetPodcastByIdUseCase.Params(showId, podcastConfig))
        if (result is Result.Success) {
            val show = result.value
            entity.set(show)
            loadContent()
            // LoadingState is set only after loadContent has returned, which includes awaiting the
            // playback endpoints.
            setState(ContentDetailsState.LoadingState.instance)

        } else if (result is Result.Failure) {
            val s = ShowsEntity(showId)
            entity.set(s)
            loadContent()
            handleError(result.error, false)
        }
    }

    private suspend fun loadShow(showId: String) {
        val result = getShowByIdUseCase(GetShowByIdUseCase.Params(showId))
        if (result is Result.Success) {
            val show = result.value
            entity.set(show)
            // The deeplink event is sent only on this show-by-id path, and only on success. A
            // missing title is sent as an empty name.
            val params = linkedMapOf(
                EventField.Name to (show.title.orEmpty())
            )
            analyticsService.trackEvent(TrackingEvent.PageInteractionEvent.DeeplinkClicked, params)
            loadContent()
            setState(ContentDetailsState.LoadingState.instance)

        } else if (result is Result.Failure) {
            val s = ShowsEntity(showId)
            entity.set(s)
            loadContent()
            handleError(result.error, false)
        }
    }

    private fun updateFavoriteState(favoriteIds: Set<*>) {
        favorites.value = favoriteIds.isNotEmpty()
    }

    /**
     * Shared by every load path. It starts the favourite check, picks showVideos and hands a
     * ShowsEntity to loadShowVideos. An entity that is neither ShowsEntity nor HeroEntity,
     * including null, sets no header or grids.
     */
    private suspend fun loadContent() {
        if (!authenticationManager.hasNoSession()) {
            // The favourite check runs in its own coroutine, so it does not delay the grid load
            // below. With no session, the star is forced off instead.
            viewModelScope.launch {
                isFavorite()

            }

        } else {
            favorites.value = false
        }
        when (entity.get()) {
            is ShowsEntity -> {
                val show = entity.get() as ShowsEntity
                // Without the season tab, videos always show. With it, they are hidden during a
                // session restore. Otherwise they show only when the show's ages contain the
                // session's current age group, which is read fresh here rather than from
                // sonFilterId.
                showVideos.value = when {
                    showSeasonTab -> {
                        if (authenticationManager.isRestoring) {
                            // Only check para not depending of profiles if restore session is running
                            false
                        } else {
                            val son = authenticationManager.sessionData.value
                            val sonAge = ageGroupOf(son?.ageLive?.value ?: 0)
                            show.ages.contains(sonAge)
                        }

                    }
                    else -> {
                        true
                    }
                }
                loadShowVideos(show)
            }
            is HeroEntity -> {
                val hero = entity.get() as HeroEntity
                // Copies the hero's fields into a ShowsEntity, with null subtitle and list fields
                // replaced by empty values, so it shares the show grid path. The same copy appears
                // again in updateFavorites.
                val show = ShowsEntity(
                    id =  hero.id,
                    title =  hero.title,
                    subtitle =  hero.subtitle ?: "",
                    imagePath =  hero.getHeroImagePath(),
                    description =  hero.getDescription(),
                    seasons =  hero.getSeasons().orEmpty(),
                    sensicalBenefits = hero.getSensicalBenefits().orEmpty(),
                    sensicalBenefitDescription = hero.getSensicalBenefitDescription().orEmpty(),
                    heroImagePath = hero.getHeroImagePath().orEmpty(),
                    videoCount = hero.getVideoCount(),
                    startDate = hero.getStartDate(),
                    endDate = hero.getEndDate(),
                    playlistId = hero.getPlaylistId(),
                    mediaType =  hero.getMediaType()
                )
                loadShowVideos(show)
            }
        }


    }

    /**
     * Sets the header first, then builds one grid entry per season, or a single entry when there
     * are no seasons. The entries are posted only when the playback endpoints load succeeds.
     */
    private suspend fun loadShowVideos(show: ShowsEntity) {
        // After a session restore the show's last age group is the filter, or the son's when the show lists none.
        val age: Any = if (authenticationManager.isRestoring) {
            // Only check para not depending of profiles if restore session is running
            if (show.ages.isNotEmpty()) {

                show.ages.last()
            } else sonFilterId
        } else {
            // For example, with sonFilterId 2 and show ages [1, 3], 2 is missing, so the filter
            // becomes 3. With ages [1, 2] it stays 2, and with no ages it also stays 2.
            var filterId = sonFilterId
            if (!show.ages.contains(filterId)) {
                if (show.ages.isNotEmpty()) {
                    filterId = show.ages.last()
                }
            }
            filterId
        }
        // showSeasonTab and showContentVideos are always opposites here, based on whether the show
        // has seasons. The content field keeps its default.
        detailsData.set(
            DetailsData(
                collection = show.title,
                collectionName = show.title,
                description = show.description.orEmpty(),
                title = show.title,
                showSeasonTab = show.seasons.isNotEmpty(),
                showContentVideos = show.seasons.isEmpty(),
                sensicalBenefitDescription = show.sensicalBenefitDescription,
                mediatype = show.mediaType!!
            )
        )
        // On failure the header stays set, but videosViewList and titleToolbar are not updated.
        val result = getPlaybackEndpointsUseCase()
        if (result is Result.Failure) {
            handleError(result.error, false)
        }
        if (result is Result.Success) {
            val config = result.value
            val list: MutableList<GridViewInfo> = mutableListOf()
            // Each season becomes one SeasonViewInfo whose URL filters by season number, show id
            // and the age tag. For example, seasons 1 and 2 give two entries with season_number 1
            // and 2.
            if (show.seasons.isNotEmpty()) {
                show.seasons.forEach { temporada ->
                    val url = config.buildSearchUrl(
                        mapOf(
                            "season_number" to temporada.getNumber().toString(),
                            "show_id" to show.id,
                            "tags" to age.toString()
                        )
                    )
                    val item = GridViewInfo.SeasonViewInfo(
                        url,
                        temporada.getNumber().toString(),
                        gridViewContentType
                    )
                    list.add(item)
                }

            } else {
                // With no seasons, one VideosViewInfo covers all of the show's videos for the age
                // tag, with the sort value -created_at and an empty third argument.
                val url = config.buildSearchUrl(
                    mapOf(
                        "show_id" to show.id,
                        "tags" to age.toString()
                    ),
                    sort = "-created_at"
                )
                val item = GridViewInfo.VideosViewInfo(url,
                    gridViewContentType,
                    ""
                )
                list.add(item)

            }
            // titleToolbar receives an image path, not a title. For podcasts it is the square key
            // art unless that is null or empty, in which case the horizontal key art is used. For
            // other shows it is the hero image path.
            titleToolbar.postValue(
                if (show.isPodcast()) {
                    if (show.keyArtSquareImagePath.isNullOrEmpty()) show.keyArtHorizontalImagePath else show.keyArtSquareImagePath
                } else {
                    show.heroImagePath
                }
            )
            videosViewList.postValue(list)

        }

    }

    /**
     * The favourites star's tap handler. A profile-less user gets the blocked-favourites state. A
     * user with profiles gets an add or remove request, and the star flips only when that request
     * returns Success.
     */
    fun updateFavorites() {
        // There is no return here. A guest gets the blocked-section state, and execution still
        // reaches the profile check below. A guest has a session of its own (id 0), so the check is for no profiles.
        if (authenticationManager.hasNoProfiles()) {
            // guestConfig can still be null if the metadata request has not finished or failed, so
            // a default Blocked() is sent instead.
            val value = guestConfig.value
            sendEvent(ContentDetailsState.LoadedState(value ?: AppConfig.NoRegistration.Blocked()))
        }
        if (authenticationManager.hasProfiles()) {
            authenticationManager.sessionData.value?.let { son ->
                viewModelScope.launch {
                    // The current star state decides the request: when it is on, the entity is
                    // removed from favourites, and when it is off, it is added.
                    val result = if (favorites.value.isTrue()) {
                        val current = entity.get()
                        // Podcasts and shows are removed through different use cases, but both
                        // build the same delete URL.
                        if (current is ShowsEntity && current.isPodcast()) {
                            val sonId = son.idLive.value.toString()
                            val id = current.id
                            val builder = StringBuilder()
                            val customData = appendAndGetResult(customDataService, builder)
                            val path = customData?.endpoints?.deleteCustomData?.path
                            // The URL is whatever appendAndGetResult puts into the builder,
                            // followed by the deleteCustomData path, with {{sonUserId}} replaced
                            // by the profile id. For example, a builder holding "B", a path
                            // "/u/{{sonUserId}}" and id 7 give "B/u/7".
                            val url = builder.append(path).toString().replace("{{sonUserId}}", sonId)
                            customDataService.removePodcastFavoriteUseCase.removePodcastFavorite(
                                RemovePodcastFavoriteUseCase.Params(url, id)
                            )
                        } else {
                            val sonId = son.idLive.value.toString()
                            val id = current?.id.orEmpty()
                            val builder = StringBuilder()
                            val customData = appendAndGetResult(customDataService, builder)
                            val path = customData?.endpoints?.deleteCustomData?.path
                            val url = builder.append(path).toString().replace("{{sonUserId}}", sonId)
                            customDataService.removeShowFavoriteUseCase(
                                RemoveShowFavoriteUseCase.Params(url, id)
                            )
                        }

                    } else {
                        // Adding branches on the entity type: podcasts use the createCustomData
                        // path URL, plain shows use addShowFavorite with the profile id, and
                        // heroes are first copied into a ShowsEntity.
                        when (entity.get()) {
                            is ShowsEntity -> {
                                val show = entity.get() as? ShowsEntity
                                if (show != null) {
                                    if (show.isPodcast()) {
                                        val sonId = son.idLive.value.toString()
                                        val builder = StringBuilder()
                                        val customData = appendAndGetResult(customDataService, builder)
                                        val path = customData?.endpoints?.createCustomData?.path
                                        val url = builder.append(path).toString().replace("{{sonUserId}}", sonId)
                                        customDataService.addPodcastFavoriteUseCase(
                                            AddPodcastFavoriteUseCase.Params(
                                                url,
                                                show.id,
                                                show.title,
                                                show.keyArtHorizontalImagePath.orEmpty(),
                                                show.keyArtSquareImagePath.orEmpty(),
                                                show.startDate,
                                                show.endDate
                                            )
                                        )
                                    } else {
                                        customDataService.addShowFavorite(
                                            son.idLive.value.toString(),
                                            show.id,
                                            show.title,
                                            show.heroImagePath,
                                            show.startDate,
                                            show.endDate
                                        )
                                    }
                                } else {
                                    // A null result falls through the Success check below, so the
                                    // star stays as it was.
                                    null
                                }

                            }
                            // Reached for any entity that is neither ShowsEntity nor HeroEntity,
                            // including null. It yields a Failure, so nothing is sent and the star
                            // does not flip.
                            !is HeroEntity -> {
                                Result.Failure(ApiError.UnspecifiedError)
                            }
                            else -> {
                                val hero = entity.get() as HeroEntity
                                val show = ShowsEntity(
                                    id =  hero.id,
                                    title =  hero.title,
                                    subtitle =  hero.subtitle ?: "",
                                    imagePath =  hero.getHeroImagePath(),
                                    description =  hero.getDescription(),
                                    seasons =  hero.getSeasons().orEmpty(),
                                    sensicalBenefits = hero.getSensicalBenefits().orEmpty(),
                                    sensicalBenefitDescription = hero.getSensicalBenefitDescription().orEmpty(),
                                    heroImagePath = hero.getHeroImagePath().orEmpty(),
                                    videoCount = hero.getVideoCount(),
                                    startDate = hero.getStartDate(),
                                    endDate = hero.getEndDate(),
                                    playlistId = hero.getPlaylistId(),
                                    mediaType =  hero.getMediaType()
                                )
                                customDataService.addShowFavorite(
                                    son.idLive.value.toString(),
                                    show.id,
                                    show.title,
                                    show.heroImagePath,
                                    show.startDate,
                                    show.endDate
                                )
                            }
                        }


                    }
                    // Only a Success flips the star. A Failure or a null result leaves favorites
                    // unchanged, and no error is reported from this method.
                    if (result is Result.Success<*>) {
                        favorites.value = !favorites.value.isTrue()
                    }
                }


            }
        }
    }

    /**
     * A back request is passed to the screen as ErrorState.
     */
    override fun navigateBack() {
        setState(ContentDetailsState.ErrorState.instance)
    }
    /**
     * Decides by the mediaType string, and is false for any entity that is not a ShowsEntity,
     * including null.
     */
    fun isPodcastEntity(): Boolean {
        val current = entity.get()
        return if (current is ShowsEntity) current.mediaType == "podcast" else false
    }
    /**
     * Header text for the details binding. loadShowVideos fills every field except content, and
     * always sets showSeasonTab and showContentVideos to opposite values.
     */
    data class DetailsData(
        val collection: String = "",
        val collectionName: String = "",
        val description: String = "",
        val title: String = "",
        val content: String = "",
        @JvmField
        val showSeasonTab: Boolean = false,
        val showContentVideos: Boolean = false,
        val sensicalBenefitDescription: String = "",
        val mediatype: String = ""

    )

}
