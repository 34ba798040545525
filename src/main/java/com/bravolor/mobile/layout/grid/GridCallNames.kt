package com.bravolor.mobile.layout.grid

import app.config.AppConfig
import app.domain.catalog.CardDisplayStyle
import app.domain.catalog.TopicsEntity
import com.bravolor.alsazo.authentication.AuthenticationManager
import com.bravolor.alsazo.authentication.KidCustomDataRepository
import com.bravolor.alsazo.authentication.ProfileState
import com.bravolor.mobile.ui.content.GridViewInfo
import com.bravolor.sensical.domain.brightcove.usecases.GetPlaylistUseCase
import com.bravolor.sensical.domain.control.usecases.GetMetadataUseCase
import com.bravolor.sensical.domain.control.usecases.GetPlaybackEndpointsUseCase
import com.bravolor.sensical.domain.control.usecases.GetPodcastMetadataUseCase
import com.bravolor.sensical.domain.media.usecases.GetTopicByIdUseCase
import com.bravolor.sensical.domain.media.usecases.getTopicByIdSuspend
import com.bravolor.sensical.domain.media.models.MediaEntity
import media.MediaListSource

/*
 * The call names the grid view models were written with, joined to the members that do the work.
 */

/** The grid's title, display style, search query, page size and entity. */
internal fun GridViewInfo.titleText() = title
/**
 * The loader a grid runs: a show's video and season grids and a see-all of a playlist or search URL
 * (the default and wide styles: a show, podcast or topic card, a tag) page that URL (loadPlayList);
 * a shows row pages its Firestore collection by position (a positional search, which names the
 * age group's collection when it has no query); the others keep their style.
 */
internal fun GridViewInfo.cardDisplayStyle() = when {
    this is GridViewInfo.VideosViewInfo || this is GridViewInfo.SeasonViewInfo -> CardDisplayStyle.Playlist
    viewType is CardDisplayStyle.Default || viewType is CardDisplayStyle.Wide -> CardDisplayStyle.Playlist
    viewType is CardDisplayStyle.Shows -> CardDisplayStyle.Search(positional = true)
    else -> viewType
}
internal fun GridViewInfo.searchText() = urlQuery
internal fun GridViewInfo.pageSize() = pageLimit
internal fun GridViewInfo.mediaEntity() = mediaEntity

/** The use cases run by their invoke. */
internal suspend fun GetMetadataUseCase.execute() = invoke()
internal suspend fun GetPodcastMetadataUseCase.execute() = invoke()
internal suspend fun GetPlaybackEndpointsUseCase.execute() = invoke()
internal suspend fun GetTopicByIdUseCase.execute(params: GetTopicByIdUseCase.Params) = getTopicByIdSuspend(params)
internal suspend fun GetPlaylistUseCase.execute(params: GetPlaylistUseCase.Params) = invoke(params)

/** The kid's custom-data URL, which keys the kid's paged videos. */
internal fun KidCustomDataRepository.getSessionKey(kidId: String) = getKidUrl(kidId)

/** The current profile session, and its profile id. */
internal val AuthenticationManager.profileState get() = sessionData
internal val ProfileState.profileId get() = idLive
internal val AuthenticationManager.currentProfile get() = sessionData

/** A paged media use case run for one page. */
internal suspend operator fun <T : List<MediaEntity>, P> MediaListSource<T, P>.invoke(params: P, page: Int) =
    fetchMedia(params, page)

/** A guest: a session without an account's profiles. */
internal fun AuthenticationManager.isAnonymous() = hasNoProfiles()

/** The age-group tags of a topic. */
internal fun TopicsEntity.tagIds() = ages

/** The playback account, whose id is the policy key the Brightcove calls send. */
internal fun AppConfig.PlaybackApi.account() = headers
internal fun AppConfig.PlaybackApi.Headers.id() = policyKey

/** A Brightcove playlist URL, and the playlist a videos grid shows. */
internal fun AppConfig.PlaybackApi.buildUrl(playlistId: String, queryParams: Map<String, String>) =
    buildPlaylistUrl(playlistId, queryParams)
internal fun GridViewInfo.VideosViewInfo.playlistId() = collectionId

/** The kid's custom data for the given fields, and the kid's custom-data URL that filters the kid's videos. */
internal suspend fun KidCustomDataRepository.getKidCustomData(profileId: String, customDataArr: ArrayList<String>) =
    sendCustomData(profileId, customDataArr)
internal fun KidCustomDataRepository.getProfileFilter(kidId: String) = getKidUrl(kidId)

/** The session's user (its profile). */
internal val ProfileState.user get() = profile

/** The content-blocking modal of the feature configs. */
internal val AppConfig.FeatureSpecificConfigs.contentBlockingModal get() = contentBlocking
