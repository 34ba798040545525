/*
 * Builds one page of playlist videos for display. It loads the blocked-video and blocked-show
 * lists and, when a container is given, its label and badge tiles, then fetches the playlist page.
 * Non-creator playlists are sorted by episode number. A podcast page only gets cover parameters
 * added to each image path. Any other page gets the label and badge tiles at the container's
 * indices and has blocked items tagged, so the blocklists and tiles are fetched even on pages that
 * never use them.
 */
package com.bravolor.sensical.domain.brightcove.usecases

import com.bravolor.sensical.domain.media.models.VideoEntity
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.google.gson.Gson
import app.domain.catalog.ShowsEntity

internal suspend fun GetContentVideosUseCase.fetchPlaylistPage(
        params: GetContentVideosUseCase.Params,
        currentPage: Int
    ): Result<ApiError, List<VideoEntity>> {
        // The offset counts items, not pages: page 2 with limit 20 appends "&offset=40". The "&"
        // assumes params.url already carries a query string.
        val playlistUrl = params.url + "&offset=" + currentPage * params.limit

        val videosBlocked: MutableList<VideoEntity> = ArrayList()
        val showsBlocked: MutableList<ShowsEntity> = ArrayList()
        val videoBlockUrl = params.alsazoUrl + "/videosBlocked"
        val showBlockUrl = params.alsazoUrl + "/showsBlocked"
        // Each array element is a JSON string that a new Gson parses into a VideoEntity; only the
        // ids of the parsed entities are used later.
        when (val blockedResult = alsazoRepository.getCustomDataArray(videoBlockUrl, null, 50, null)) {
            is Result.Success -> {
                val blockedMedia = blockedResult.value
                for (i in 0 until blockedMedia.length()) {
                    videosBlocked.add(Gson().fromJson(blockedMedia.getString(i), VideoEntity::class.java))
                }
            }

            is Result.Failure -> {
                // A failed lookup leaves no video marked as blocked.
            }
        }
        when (val blockedResult = alsazoRepository.getCustomDataArray(showBlockUrl, null, 50, null)) {
            is Result.Success -> {
                val blockedMedia = blockedResult.value
                for (i in 0 until blockedMedia.length()) {
                    showsBlocked.add(Gson().fromJson(blockedMedia.getString(i), ShowsEntity::class.java))
                }
            }

            is Result.Failure -> {
                // A failed lookup leaves no show marked as blocked.
            }
        }

        // -1 never equals a list index, so with no container, or no index set, neither tile branch
        // below can match.
        var pageCount = -1
        var pageMarker = -1
        var pageLabel: VideoEntity? = null
        var pageBadge: VideoEntity? = null
        params.container?.let { container ->
            pageCount = container.pageCount ?: -1
            pageMarker = container.pageIndex ?: -1
            // A null or empty id skips the lookup, and a failed lookup leaves pageLabel null.
            container.label?.takeIf(String::isNotEmpty)?.let { tileId ->
                when (val tileResult = configRepository.getEntry(tileId)) {
                    is Result.Success -> pageLabel = tileResult.value.toVideoEntity(isBadge = false)
                    is Result.Failure -> Unit
                }
            }
            container.badge?.takeIf(String::isNotEmpty)?.let { tileId ->
                when (val tileResult = configRepository.getEntry(tileId)) {
                    is Result.Success -> pageBadge = tileResult.value.toVideoEntity(isBadge = true)
                    is Result.Failure -> Unit
                }
            }
        }

        // A playlist failure returns at once, after the blocklist and tile requests have already
        // run.
        val sortedItems = when (val playlistResult = brightcoveRepository.getPlaylist(params.policyKey, playlistUrl)) {
            is Result.Failure -> return Result.Failure(playlistResult.error)
            is Result.Success -> {
                val playlistItems = playlistResult.value.videos
                // Creator playlists keep the server's order; sortedWith is stable, so videos with
                // equal episode numbers keep their relative order.
                if (params.isContentCreator) {
                    playlistItems
                } else {
                    playlistItems.sortedWith(EpisodeNumberComparator())
                }
            }
        }

        val podcast = params.podcast
        val updatedItems: MutableList<VideoEntity> = ArrayList()

        // Only the first item decides whether this is a podcast page; that path skips blocking and
        // tiles, and turns an image path "a.jpg" into "a.jpg?" followed by the cover parameters.
        if (sortedItems.isNotEmpty() && sortedItems[0].isPodcast() && podcast != null) {
            for (item in sortedItems) {
                updatedItems.add(item.copy(imagePath = item.imagePath + "?" + podcast.imgixParamsForCover))
            }
        } else {
            val blockedVideosIds = videosBlocked.map { it.id }
            val blockedShowsIds = showsBlocked.map { it.id }
            for ((index, item) in sortedItems.withIndex()) {
                // The tile replaces the video at that index rather than being inserted before it.
                // With pageCount 2 and five videos, the result is v0, v1, label, v3, v4. If the
                // tile is null, that slot is dropped and the page shrinks by one.
                when (index) {
                    // when takes the first match, so if pageCount equals pageMarker only the label
                    // is used.
                    pageCount -> {
                        pageLabel?.let { updatedItems.add(it) }
                    }
                    pageMarker -> {
                        pageBadge?.let { updatedItems.add(it) }
                    }
                    else -> {
                        var entity = item
                        // A blocked video is kept but tagged with season id "blocked", whether its
                        // own id or its show id is listed.
                        if (entity.id in blockedVideosIds || entity.customFields.showId in blockedShowsIds) {
                            entity = entity.copy(
                                customFields = entity.customFields.copyWithSeasonId(
                                    "blocked"
                                )
                            )
                        }
                        updatedItems.add(entity)
                    }
                }
            }
        }

        return Result.Success(updatedItems)
    }
